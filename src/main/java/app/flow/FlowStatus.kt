package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Lets values through only while [isActive] holds; the status is read anew for each value.
 */
fun <T> Flow<T>.collectWithStatus(isActive: () -> Boolean): Flow<T> = filter { isActive() }
