/*
 * Each index casts target to one fixed type, so a target of any other type throws
 * ClassCastException. Index 0 gets a TelephonyManager from a ConnectionState's context, 4 wraps a
 * GrpcProvider's chat channel in a broadcast stub, and any index outside 0 to 4 selects the
 * agreement fragment case.
 */
package app.manager

import android.content.Context
import android.telephony.TelephonyManager
import app.ui.common3.ActivationViewModel
import app.login.LoginViewModel
import app.errors2.GrpcProvider
import app.extensions.postSuccess
import com.lorvonix.chat.BroadcastGrpcKt
import androidx.compose.runtime.State
import ui.aldavik.CampaignStatus
import termsofuse.ui.AgreementFragment
import termsofuse.ui.AgreementType

/**
 * Shared zero-argument callback; [index] selects which action runs against [target].
 */
class ThunkInvoker(private val target: Any, private val index: Int) : Function0<Any?> {
  override fun invoke(): Any? = when (index) {
    0 -> (target as ConnectionState).context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    1 -> { (target as ActivationViewModel).loadingEvent.postSuccess(true); kotlin.Unit }
    // Reads the State's value at call time, not when the invoker was built.
    2 -> (target as State<CampaignStatus?>).value
    3 -> {
      val viewModel = target as LoginViewModel
      viewModel.analytics.logEvent("LoginApprovedContinueEvent", emptyMap())
      viewModel.isLoading.set(true)
      viewModel.isInputEnabled.set(true)
      kotlin.Unit
    }
    4 -> {
      val channel = (target as GrpcProvider).chatStub.value
      BroadcastGrpcKt.BroadcastCoroutineStub(channel)
    }
    else -> { (target as AgreementFragment).viewModel.onAgreementSelected(AgreementType.ENLIGHTENMENT); kotlin.Unit }
  }
}
