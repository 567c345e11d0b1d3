package ak

import Zj.Delay
import Zj.MainCoroutineDispatcher

/**
 * The main-thread dispatcher base, which also supports delayed execution.
 */
abstract class NavHost : MainCoroutineDispatcher(), Delay
