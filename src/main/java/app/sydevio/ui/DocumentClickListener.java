/*
 * Routes one click to one of three fragment actions, chosen by a type code fixed at construction.
 * Each case casts the stored fragment to the class that code expects, so a mismatched pair fails
 * with ClassCastException only when clicked.
 */
package app.sydevio.ui;

import ai.amani.sdk.modules.document.view.DocumentFragment;
import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class DocumentClickListener implements View.OnClickListener{
    public final int type;
    public final Fragment fragment;


    public DocumentClickListener(Fragment view, int type) {
        this.type = type;
        this.fragment = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1: {
                DocumentFragment.onConfirmClick((DocumentFragment) this.fragment, view);
                return;
            }
            case 0:
                ((TaxPayerStatusDialog) this.fragment).getViewModel().setStatus(false);
                return;
            // Any type other than 0 or 1, for example 2 or -1, is treated as a manual selfie
            // capture.
            default:
                AutoSelfieCaptureFrag.onManualCaptureClick((AutoSelfieCaptureFrag) this.fragment, view);
                return;

        }
    }
}
