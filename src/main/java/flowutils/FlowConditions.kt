package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Emits only the values of [flow] that meet [condition].
 */
fun <T> withCondition(flow: Flow<T>, condition: (T) -> Boolean): Flow<T> = flow.filter(condition)
