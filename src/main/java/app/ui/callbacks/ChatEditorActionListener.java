/*
 * Listens for the send action on the chat message field and reads the typed text from the
 * fragment's binding. If the text has any non-whitespace character, it launches the send coroutine
 * in the chat view model's scope, the same send path as kind 0 of ClickDispatcher.
 */
package app.ui.callbacks;

import chat.ChatViewModel;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.RecyclerListBinding2;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

/**
 * Sends the typed chat message when the keyboard's send action is pressed.
 */
public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Fragment whose view model and binding supply the message text.
     */
    public final ChatFragment owner;

    public ChatEditorActionListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // 4: EditorInfo.IME_ACTION_SEND
        if (actionId == 4) {
            ChatFragment fragment = this.owner;
            ChatViewModel viewModel = fragment.getViewModel();
            String message = ((EditText) ((RecyclerListBinding2) fragment.getBinding()).header.messageInput).getText().toString();
            // Blank text such as "   " is not sent, but the action is still reported as handled.
            if (message != null && !StringsKt.isBlank(message)) {
                // The coroutine runs in the view model's scope, so it outlives the fragment's view
                // and is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendMessageCoroutineKt.SendMessageCoroutine(viewModel, message, (kotlin.coroutines.Continuation) continuation));
            }

            // Returning true consumes the send action, so the keyboard's default handling does not
            // run; every other action returns false.
            handled = true;
        }

        return handled;
    }
}
