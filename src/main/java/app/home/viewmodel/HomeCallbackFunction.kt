/*
 * Routes one untyped callback value to one of four fragment handlers picked by selector, casting
 * both the value and target to the types that branch needs, so a selector paired with the wrong
 * target fails at its first cast. Branches 0 to 2 draw home-map grids, set a verification title,
 * or resolve a toll road choice; any other selector completes a route-selection result.
 */
package app.home.viewmodel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.extensions.postSuccess
import app.payment.TollFeeDialog
import app.routeselect.RouteSelectionFragment
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment

/**
 * [Function1] shared by several fragment callbacks; [selector] picks the one that runs on [target].
 */
class HomeCallbackFunction(
    val selector: Int,
    val target: Fragment,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> run {
                val buckets = p1 as List<List<com.lorvonix.domain.model.uimodel.GridDTO>>
                val homeFragment = target as HomeFragment
                // launchWhenStarted holds the drawing until the fragment is at least STARTED, so
                // grids delivered while it is stopped are drawn once it is started again.
                homeFragment.lifecycleScope.launchWhenStarted {
                    drawGridsToMapCoroutine(homeFragment, buckets.flatten())
                }
            }
            1 -> run {
                val statusText = p1 as String
                val fragment = target as VerificationInfoFragment
                val binding = fragment.binding as app.binding.ActionButtonsBinding2
                binding.titleText.text = statusText
            }
            2 -> run {
                val selected = p1 as TollRoadDTO
                val dialog = target as TollFeeDialog
                // A true selected flag goes to the tunnel callback and false to the bridge
                // callback; a null callback is skipped, and the dialog is dismissed either way.
                if (selected.selected) {
                    dialog.onTunnelSelected?.invoke(selected)
                } else {
                    dialog.onBridgeSelected?.invoke(selected)
                }
                dialog.dismiss()
            }
            else -> run {
                val locationDTO = p1 as model.ChangeListener
                val fragment = target as RouteSelectionFragment
                // This runs before the location check, so it fires even when the result has no
                // location and the rest of the branch is skipped.
                fragment.viewModel.onResultClicked()

                val location = locationDTO.location ?: return@run
                val mapBinding = (fragment.binding as app.binding.MapBinding4)
                mapBinding.mBottomSheet.bringToFront()

                // Hides the soft keyboard through the fragment view's window token, so the view
                // must exist.
                val imm = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)

                (fragment.binding as app.binding.MapBinding4).mContentLayout.toolbar.binding.mInputField.clearFocus()
                (fragment.binding as app.binding.MapBinding4).mProgressContainer.visibility = View.GONE
                (fragment.binding as app.binding.MapBinding4).mBottomSheet.visibility = View.VISIBLE

                // Selection is enabled immediately, loading success is posted, then the chosen
                // location and its address are stored.
                with(fragment.viewModel) {
                    isSelectionEnabled.setValue(true)
                    routeLoadingState.postSuccess(true)
                    setSelectedLocation(location, locationDTO.address)
                }
            }
        }
        // Every branch returns Unit, so callers get no result.
        return Unit
    }
}
