/*
 * Dispatches a click to one of four fragment actions, chosen by a type code set at construction.
 * The actions are showing a confirmation bottom sheet from the web view screen, clearing the tax
 * payer status, retrying a document, or a manual capture. Each case casts the stored fragment to
 * the class its code expects, so the code and the fragment must be paired correctly when the
 * listener is built.
 */
package app.sydevio.ui;

import ai.amani.sdk.modules.document.view.DocumentFragment;
import ai.amani.sdk.modules.document_capture.view.SydeVioFrag;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.DialogModel;
import app.dialog2.DialogFactory;
import app.livedata.BottomSheetManager;
import app.sysaVia.SysaViaViewModel;
import app.sysaVia.SysaViaWebViewFragment;
import app.notification.InvokerDispatcher;
import app.resources.ResourceProvider;

public final class FragmentClickListener implements View.OnClickListener{
    public final int type;
    public final Fragment fragment;


    public FragmentClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1: {
                // Case 1 takes the dialog manager and the string resources from one view model. It
                // fills a builder with icon, tint, strings and buttons, then hands the builder to
                // that manager to display.
                final SysaViaViewModel viewModel = ((SysaViaWebViewFragment) this.fragment).getViewModel();
                final BottomSheetManager dialogManager = viewModel.getDialogManager();
                BottomSheetManager bottomSheetManager;

                bottomSheetManager = dialogManager;

                DialogFactory.DialogBuilder dialogBuilder;
                dialogBuilder = new DialogFactory.DialogBuilder();

                dialogBuilder.iconRes = 2131231257;
                dialogBuilder.tintRes = 2131099889;
                dialogBuilder.cancelable = (false);
                dialogBuilder.outsideTouch = (false);

                final ResourceProvider resources = viewModel.getResources();
                dialogBuilder.title = resources.getString(2132017647);
                dialogBuilder.text = resources.getString(2132017646);
                dialogBuilder.setSpannable();

                // Only the positive button carries an action, a dispatcher bound to the view model
                // with code 3; the negative button is built from its title alone.
                dialogBuilder.positiveButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018142, new InvokerDispatcher(viewModel, 3));
                dialogBuilder.negativeButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018129);

                bottomSheetManager.show(dialogBuilder, false);


                return;
            }
            case 0:
                ((TaxPayerStatusDialog) this.fragment).getViewModel().setStatus(false);
                return;
            case 2:
                DocumentFragment.onTryAgainClick((DocumentFragment) this.fragment, view);
                return;
            // Type 3 and any other value not matched above fall through to manual capture.
            default:
                SydeVioFrag.onManualCaptureClick((SydeVioFrag) this.fragment, view);
                return;

        }
    }
}
