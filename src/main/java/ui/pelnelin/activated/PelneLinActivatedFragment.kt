package ui.pelnelin.activated

import android.content.Intent
import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.binding.RecyclerBinding2
import app.home.viewmodel.IntentExtrasConfigurer
import app.ui.callbacks.ActionDispatcher
import com.lorvonix.R
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

/**
 * Shown once the soft-POS (PelneLin) is applied for and activated: the completed page's texts,
 * its requirement list and a button that opens the POS app, or its store page while the app is
 * not installed.
 */
@AndroidEntryPoint
class PelneLinActivatedFragment :
    HiltActivatedFragment<PelneLinActivatedViewModel, RecyclerBinding2>() {

    override val viewModel: PelneLinActivatedViewModel by viewModels()

    /** The running page content job (SetupPageContentCoroutine); ClickDispatcher kind 2 empties it. */
    val entries: MutableList<Job> = mutableListOf()

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_soft_pos_activated
    val screenName: String
        get() = "PelneLinActivatedFragment"

    override fun bindObservers() {
        // Call super first so the base class's observers stay registered.
        super.bindObservers()
        with(viewModel) {
            overlayManager.attach(activity)
            dialogManager.attach(activity)
        }
        viewModel.completedPage.observe(viewLifecycleOwner) { ActionDispatcher(1, this).invoke(it) }
    }

    /** Opens the payment screen as home does, with the driver's availability. */
    fun openPosPayment() {
        val context = activity ?: return
        val intent = Intent(context, PelneLinPaymentActivity::class.java)
        IntentExtrasConfigurer(viewModel.tripManager.isAvailable()).invoke(intent)
        context.startActivity(intent)
    }

    /** Opens the store page of the POS app. */
    fun openPosAppStore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.daltarix.pelnelin")))
    }
}
