/*
 * Hosts the suggest-driver form screen by supplying its layout, translated label and fixed
 * tracking name. After the views are set up, the address input's editor action and the submit
 * button are wired to login listeners that receive this fragment. Each resume attaches the view
 * model's overlay and dialog managers to the current activity, then shows the region bottom sheet.
 */
package app.ui.login

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.lorvonix.R
import app.binding.TextInputFormBinding
import app.picker.BottomSheetFactory
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import javax.inject.Inject

         /**
          * Fragment with the suggest driver form.
          */
         class SuggestDriverFragment
         : LoginBaseFragment<SuggestDriverViewModel, TextInputFormBinding>(), AppConnectScreen {

            // Field-injected, so it is available only after injection; onResume hands it to the
            // region sheet.
            @Inject
            lateinit var bottomSheetFactory: BottomSheetFactory

            // viewModels() scopes the view model to this fragment and creates it on first access.
            override val viewModel: SuggestDriverViewModel by viewModels()


            override fun getViewLabel(): String = getString(R.string.suggest_driver_title)

            // Constant name for screen tracking, independent of the translated label from
            // getViewLabel.
            fun getScreenName(): String = "HELP_SUGGEST_DRIVER"

            @LayoutRes
            override fun getLayoutId(): Int = R.layout.fragment_suggest_driver

            override fun setupViews(view: View) {
               binding.addressInput.setOnEditorActionListener(LoginEditorActionListener(this))
               // Submit taps go to a LoginClickListener built with 0 and this fragment.
               binding.submitButton.setOnClickListener(LoginClickListener(0, this))
            }

            override fun onResume() {
               super.onResume()
               // Attaching on every resume rebinds both managers to the current activity, which
               // differs after the activity is recreated.
               viewModel.overlayManager.attach(activity)
               viewModel.dialogManager.attach(activity)
               // Reading value creates the sheet live data on first access; show receives the
               // activity and the injected factory.
               viewModel.regionOptionsData.value.show(activity, bottomSheetFactory)
            }
         }
