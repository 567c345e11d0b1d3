/*
 * A single click listener whose kind picks the action. Kind 0 starts a coroutine in the fragment's
 * view-model scope that runs GetLastKnownLocationJob. Any other kind clears a ClearTextDelegate's
 * EditText and refreshes its icon.
 */
package mirinia;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import textfield.ClearTextDelegate;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MiriNiaViewModel viewModel = ((MiriNiaFragment) this.target).getViewModel();
                // Launched in viewModelScope with an empty context and the default start, so the
                // job is cancelled when the view model is cleared rather than when the fragment's
                // view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new GetLastKnownLocationJob(viewModel).execute((kotlin.coroutines.Continuation) continuation));
                return;
            default:
                ClearTextDelegate delegate = (ClearTextDelegate) this.target;
                EditText editText = delegate.editText;
                // With no EditText attached, nothing happens, not even the icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    // Editable.clear empties the text in place, so text watchers on the field see
                    // it as an ordinary edit.
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
        }
    }
}
