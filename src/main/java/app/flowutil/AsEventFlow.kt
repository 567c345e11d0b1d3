package app.flowutil

import app.eventflow.EventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The read-only view of [flow]: collectors can observe it but not emit.
 */
fun <T> asEventFlow(flow: MutableSharedFlow<T>): EventFlow<T> = flow.asSharedFlow()
