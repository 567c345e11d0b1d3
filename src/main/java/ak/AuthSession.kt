/*
 * A completion callback that removes the given DispatchTask from the HandlerContext's handler.
 */
package ak

import kotlin.jvm.internal.Lambda

class AuthSession(
  private val task: HandlerContext,
  private val message: DispatchTask
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

  override fun invoke(cause: Throwable?) {
    task.handler.removeCallbacks(message)
  }
}
