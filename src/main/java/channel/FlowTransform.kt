package channel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Passes on values only while [isEnabled] holds; the flag is read anew for each value.
 */
fun <T> Flow<T>.transformFlow(isEnabled: () -> Boolean): Flow<T> = filter { isEnabled() }
