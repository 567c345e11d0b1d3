package app.sysaVia;

import ai.amani.sdk.modules.document.view.DocumentFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public ClickDispatcher(int actionId, Fragment fragment) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // actionId 0 expects a SysaViaWebViewFragment, and any other value expects a
        // DocumentFragment. A mismatched fragment makes the cast throw.
        switch (this.actionId) {
            case 0:
                ((SysaViaWebViewFragment) this.fragment).handleBackNavigation();
                return;
            default:
                DocumentFragment.onCaptureClick((DocumentFragment) this.fragment, view);
                return;
        }
    }
}
