/*
 * Turns one observed value into a screen-specific UI update picked by classId, casting the value
 * and the owner to the types that branch expects. The branches move a map marker and camera,
 * toggle a payment toolbar subtitle, switch automatic theming, apply toll-road limits, rebuild
 * loyalty feature rows, sync a location-sharing switch, pin a live location, and lay menu buttons
 * out in grid rows. Any classId other than 0 to 6 falls through to the menu branch. A value or
 * owner of the wrong type throws at its cast.
 */
package mirinia

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.binding.TripMapBindingBase
import app.binding.GridBinding
import app.binding.LoyaltyFragmentBinding
import app.binding.MainMapBinding
import app.binding.MapScreenBinding
import app.binding.ScreenLayoutBinding
import app.deeplink.DisableAutomaticThemeAction
import app.deeplink.EnableAutomaticThemeAction
import app.feedback2.ResourceProvider as AppResources
import app.feedback2.ToastPresenter
import app.endtrip.EndTripFragment
import app.extensions.drawableToBitmap
import app.extensions.fromHtmlCompat
import app.extensions.loadImageWithCallback
import app.extensions.postSuccess
import app.extensions.setOnSingleClickListener
import app.hilt.fragment.PreferencesFragment
import app.location2.LatLon
import app.loyalty2.LoyaltyFragment
import app.loyalty2.MenuItemClickAction
import app.menu.MenuFragment
import app.menuitem.MenuItemModel as MenuItemUiModel
import app.sytavia.SytaViaFragment
import app.pelnelin.callbacks.ClickActionHandler
import clicks.ViewClickAction
import com.lorvonix.R
import com.lorvonix.domain.model.PosCommissionDTO
import com.lorvonix.domain.model.uimodel.CurrentDegreeDTO
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import com.lorvonix.widget.button.ImageCardButton
import kotlinx.coroutines.launch
import evnevo.EvneVoFragment
import events.Event
import widget.map.GridRenderParams
import widget.map.MapIcon

// Shared observer callback for several screens; classId selects the screen and target is its owner
class ViewUpdater(
    private val target: Any,
    private val classId: Int
) : (Any?) -> Unit {

    /**
     * The List<MenuItemUiModel> cast in the else branch cannot be checked at runtime because of
     * type erasure, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // The cast is to a non-null type, so a null value throws here rather than moving
                // the marker.
                val latLon = value as LatLon
                val miriNiaFragment = target as MiriNiaFragment
                (miriNiaFragment.binding as MapScreenBinding).map.setLocationMarker(latLon)
                (miriNiaFragment.binding as MapScreenBinding).map.applyCameraUpdate(GridRenderParams(latLon, 10.0f, true, 0.0f, emptyList(), false))
            }
            1 -> {
                // Only this branch casts to a nullable type, so a null payload is accepted and
                // leads to the hidden state below.
                val posCommissionDTO = value as PosCommissionDTO?
                val pelneLinPaymentActivity = target as PelneLinPaymentActivity
                val view = (pelneLinPaymentActivity.binding as ScreenLayoutBinding).toolbarBinding.root
                // The view hides for a null payload or a
                // commission of zero or less.
                view.visibility = if (posCommissionDTO == null || posCommissionDTO.commission <= 0) View.GONE else View.VISIBLE
                (pelneLinPaymentActivity.binding as ScreenLayoutBinding).toolbarBinding.setSubtitleText(posCommissionDTO?.commissionText)
            }
            2 -> {
                val automatic = value as Boolean
                val preferencesFragment = target as PreferencesFragment
                // Both arms reapply the status bar theme, log an analytics event and launch the
                // matching action in the view model's scope, so the action runs under the view
                // model's lifecycle rather than the fragment's; only the event name and the action
                // differ.
                if (automatic) {
                    preferencesFragment.applyStatusBarTheme()
                    val deepLinkViewModel = preferencesFragment.themeViewModel
                    deepLinkViewModel.themeOperator.analytics.track("optAuto")
                    deepLinkViewModel.viewModelScope.launch { EnableAutomaticThemeAction(deepLinkViewModel)() }
                } else {
                    preferencesFragment.applyStatusBarTheme()
                    val deepLinkViewModel = preferencesFragment.themeViewModel
                    deepLinkViewModel.themeOperator.analytics.track("optDisable")
                    deepLinkViewModel.viewModelScope.launch { DisableAutomaticThemeAction(deepLinkViewModel)() }
                }
            }
            3 -> {
                val tollRoadDTO = value as TollRoadDTO
                val endTripFragment = target as EndTripFragment
                val sharedViewModel = endTripFragment.viewModel
                // The fee error state is reset before any limit check, so even a rejected
                // selection clears it.
                sharedViewModel.changeFeeErrorState.postValue(Event(false))
                val ordinal = tollRoadDTO.key.ordinal
                val list = sharedViewModel.tollRoads
                val liveData = sharedViewModel.tollRoadItemState
                val toastPresenter = ToastPresenter(endTripFragment.requireContext(), AppResources(endTripFragment.requireContext()))
                // Ordinal 1 is handled with the tunnel limit and ordinal 0 with the bridge limit;
                // any other ordinal gets only the reset above.
                if (ordinal != 1) {
                    if (ordinal == 0) {
                        // Bridges are capped at two: with bridgeCount 1 the road is added and the
                        // count becomes 2, and the next bridge sees 2, so it is unselected and the
                        // warning toast shows instead.
                        if (sharedViewModel.bridgeCount >= 2) {
                            // The rejection is written back onto the DTO itself, clearing its
                            // selected flag.
                            tollRoadDTO.selected = false
                            toastPresenter.showResource(R.string.set_end_trip_max_2_warning_bridge)
                        } else {
                            // The count is raised and the road stored in tollRoads before the item
                            // state is posted and updateTotalFee runs.
                            sharedViewModel.bridgeCount++
                            list.add(tollRoadDTO)
                            liveData.postValue(Event(tollRoadDTO))
                            sharedViewModel.updateTotalFee()
                        }
                    }
                } else if (sharedViewModel.tunnelCount >= 2) {
                    tollRoadDTO.selected = false
                    toastPresenter.showResource(R.string.set_end_trip_max_2_warning_tunnel)
                } else {
                    sharedViewModel.tunnelCount++
                    list.add(tollRoadDTO)
                    liveData.postValue(Event(tollRoadDTO))
                    sharedViewModel.updateTotalFee()
                }
            }
            4 -> {
                val currentDegree = value as CurrentDegreeDTO
                val loyaltyFragment = target as LoyaltyFragment
                val loyaltyFragmentBinding = loyaltyFragment.binding as LoyaltyFragmentBinding
                val features = currentDegree.features
                val textColor = currentDegree.textColor
                // Existing rows are removed first, so a repeated emission replaces the features
                // instead of appending a second copy.
                loyaltyFragmentBinding.featuresLayout.removeAllViews()
                for (featureUiModel in features) {
                    // Inflating with the parent but attachToRoot false gives the row the
                    // container's layout params while addView below does the attaching.
                    val featureBinding = loyaltyFragment.layoutInflater.inflate(R.layout.item_loyalty_feature, loyaltyFragmentBinding.featuresLayout, false)
                    // The root of item_loyalty_feature must be a TextView, or this cast throws.
                    val appCompatTextView = featureBinding as TextView
                    if (textColor != null) {
                        // A null textColor leaves the layout's default colour on each row.
                        appCompatTextView.setTextColor(textColor.toInt())
                    }
                    appCompatTextView.setText(featureUiModel.text.fromHtmlCompat())
                    // Available features get the check icon at full opacity; unavailable ones get
                    // the outline icon and are dimmed to half alpha.
                    appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(if (featureUiModel.isAvailable) R.drawable.check_circle_white_24dp else R.drawable.error_outline_white_24dp, 0, 0, 0)
                    appCompatTextView.setAlpha(if (!featureUiModel.isAvailable) 0.5f else 1.0f)
                    loyaltyFragmentBinding.featuresLayout.addView(featureBinding)
                }
                val imageView = loyaltyFragmentBinding.imageView
                // The background image's load callback is passed on to
                // ClickActionHandler(loyaltyFragment, 5).
                imageView.loadImageWithCallback(currentDegree.backgroundUrl, { ClickActionHandler(loyaltyFragment, 5).invoke(it) })
                val textView = loyaltyFragmentBinding.textView
                textView.setVisibility(View.VISIBLE)
                textView.setText(currentDegree.title)
                val titleColor = currentDegree.textColor
                if (titleColor != null) {
                    textView.setTextColor(titleColor.toInt())
                }
                // Tinting runs after the colour is set, so the title's compound drawables take the
                // new text colour; null slots are skipped.
                for (drawable in textView.compoundDrawables) {
                    if (drawable != null) {
                        drawable.setTint(textView.currentTextColor)
                    }
                }
                textView.setOnSingleClickListener(ViewClickAction(1, loyaltyFragment, currentDegree))
            }
            5 -> {
                val sharing = value as Boolean
                val sytaViaFragment = target as SytaViaFragment
                // While sharing the label offers to pause, otherwise to start, and the switch
                // state mirrors the sharing flag.
                val string = if (sharing) sytaViaFragment.getString(R.string.sytavia_share_location_pause) else sytaViaFragment.getString(R.string.sytavia_share_location_start)
                (sytaViaFragment.binding as MainMapBinding).statusText.setText(string)
                (sytaViaFragment.binding as MainMapBinding).nextTripSwitch.setChecked(sharing)
            }
            6 -> {
                val liveLocation = value as LatLon
                val evneVoFragment = target as EvneVoFragment
                val tripMapBinding = evneVoFragment.binding as TripMapBindingBase
                // Fails early when the marker provider has not been injected yet
                evneVoFragment.mapMarkerProvider
                val map = tripMapBinding.mapView
                val context = map.context
                // Every emission passes the same "LIVE_LOCATION" key, with the live pin drawable
                // converted to a bitmap at scale 1.0.
                map.updatePinMarker("LIVE_LOCATION", liveLocation, MapIcon(context.drawableToBitmap(R.drawable.pre_trip_map_live_pin), 1.0f))
            }
            else -> {
                val menuItems = value as List<MenuItemUiModel>
                val menuFragment = target as MenuFragment
                (menuFragment.binding as GridBinding).gridLayout.removeAllViewsInLayout()
                val menuButtons = ArrayList<View>()
                for (menuItemUiModel in menuItems) {
                    // Buttons are inflated without a parent, so they carry no parent layout params
                    // until fillGrid places them.
                    val inflate = menuFragment.layoutInflater.inflate(R.layout.image_card_button, null, false)
                    val imageCardButton = inflate as ImageCardButton
                    imageCardButton.setImageResource(menuItemUiModel.iconRes)
                    val title = menuFragment.getString(menuItemUiModel.titleRes)
                    imageCardButton.setText(title)
                    imageCardButton.setBadgeAmountText(menuItemUiModel.badgeCount)
                    // Each button's click goes through MenuItemClickAction with this fragment and
                    // its own menu item.
                    imageCardButton.setOnSingleClickListener { MenuItemClickAction(menuFragment, menuItemUiModel, 2).invoke(it) }
                    menuButtons.add(inflate)
                }
                val gridLayout = (menuFragment.binding as GridBinding).gridLayout
                gridLayout.removeAllViewsInLayout()
                // An empty menu list leaves the grid cleared and empty.
                if (menuButtons.size != 0) {
                    val row = ArrayList<View>()
                    val size = menuButtons.size
                    var index = 0
                    // Buttons are cut into rows of columnCount: with 7 buttons and 3 columns, full
                    // rows of 3 are filled at indices 3 and 6, leaving 1 in the row.
                    while (index < size) {
                        if (row.size == gridLayout.columnCount) {
                            gridLayout.fillGrid(row)
                            row.clear()
                        }
                        row.add(menuButtons[index])
                        index++
                    }
                    // The last, possibly partial, row is filled here; in the 7-button case it
                    // holds the single remaining button.
                    if (row.size > 0) {
                        gridLayout.fillGrid(row)
                    }
                }
            }
        }
    }
}
