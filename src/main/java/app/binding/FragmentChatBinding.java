package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chatview.ChatPanel;

/**
 * Views of fragment_chat: the chat input row, the two lists, the included top bar, the bottom
 * layout and the warning text shown when chatting is not possible.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {

    public final ChatPanel inputContainer;

    public final RecyclerView recyclerView;

    public final SwitchRowBaseBinding topBarBinding;

    public final ConstraintLayout bottomLayout;

    public final RecyclerView messageList;

    public final TextView warningChatTextView;

    public FragmentChatBinding(Object bindingComponent, View root, ChatPanel inputContainer,
            RecyclerView recyclerView, SwitchRowBaseBinding topBarBinding, ConstraintLayout bottomLayout,
            RecyclerView messageList, TextView warningChatTextView) {
        // One observed slot: the included top bar (ChatLayoutBinding.onFieldChange case 0).
        super(bindingComponent, root, 1);
        this.inputContainer = inputContainer;
        this.recyclerView = recyclerView;
        this.topBarBinding = topBarBinding;
        this.bottomLayout = bottomLayout;
        this.messageList = messageList;
        this.warningChatTextView = warningChatTextView;
    }
}
