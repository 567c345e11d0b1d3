/*
 * Base type for a main coroutine dispatcher that also supports delays.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package ak

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class NavHost : MainCoroutineDispatcher(), Delay
