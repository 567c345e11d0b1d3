/*
 * A Runnable whose job is chosen by type. Type 0, from the continuation constructor, resumes the
 * stored continuation in place with the HandlerContext as its value. Type 1, from the no-argument
 * constructor, expects a ScreenBindingBase receiver and a list payload that the caller must assign
 * before run.
 */
package ak

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import android.os.Build
import android.util.SparseArray
import k7.BackStackEntryState
import k7.ScreenBindingBase

public class DispatchTask : Runnable {
  @JvmField
  public val type: Int

  @JvmField
  public var receiver: Any? = null

  @JvmField
  public var payload: Any? = null

  public constructor() {
    this.type = 1
  }

  public constructor(receiver: CancellableContinuationImpl, message: HandlerContext) {
    type = 0
    this.receiver = receiver
    payload = message
  }

  /**
   * Runs this operation.
   */
  public override fun run() {
    if (type == 0) {
      (receiver as CancellableContinuation).resumeUndispatched(payload as HandlerContext, Unit)
      return
    }
    val binder: ScreenBindingBase = receiver as ScreenBindingBase
    binder.ensureReady()
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
    val v = binder.getStore()
    val validVideoTypes: SparseArray<Long> = v.getLatestValues()
    // An entry is skipped only when its key is already in the latest values with a value at least
    // as large; all other entries are queued before processPendingEntries runs.
    for (backStackEntryState: BackStackEntryState in payload as MutableList<BackStackEntryState>) {
      if (validVideoTypes.contains(backStackEntryState.key) &&
          validVideoTypes[backStackEntryState.key] >= backStackEntryState.value) continue
      binder.getPendingEntries().add(backStackEntryState)
    }
    binder.processPendingEntries()
  }
}
