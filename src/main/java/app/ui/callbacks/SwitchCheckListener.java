/*
 * Reacts to a chat switch toggle. It logs an analytics event only when the switch turns on, and it
 * stores the checked state in the view model's mutableIsEmpty whichever way the switch moves.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import app.analytics.EventTracker;
import chat.ChatViewModel;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChatFragment owner;

    public SwitchCheckListener(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChatViewModel viewModel = this.owner.getViewModel();
        if (isChecked) {
            EventTracker.Defaults.logEvent(viewModel.getAnalytics(), "SwitchToOriginalMessages");
        }
        viewModel.mutableIsEmpty.setValue(Boolean.valueOf(isChecked));
    }
}
