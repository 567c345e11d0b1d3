/*
 * Binding for a chat screen with an included top bar that pushes only fixed decoration, not data.
 * On a full rebind, executeBindings sets the same divider drawable on recyclerView and
 * messageList, then flushes the top bar. dirtyFlags uses 0x4 for a full rebind and 0x1 for a
 * change of the row binding observed at slot 0. 0x1 marks the binding pending but triggers no view
 * update of its own. The top bar is invalidated, given the lifecycle owner and executed along with
 * this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatViewModel;
import chatview.ChatPanel;
import app.extensions.ViewBindingAdapters;

public final class ChatLayoutBinding extends FragmentChatBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // Nine binding slots: the view at index 1 includes the top-bar layout, whose binding sits
        // at index 6, and indexes 5, 7 and 8 are matched by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"layout_chat_top_bar"}, new int[]{6}, new int[]{R.layout.layout_chat_top_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.chatRoom, 5);
        VIEWS_WITH_IDS.put(R.id.messageList, 7);
        VIEWS_WITH_IDS.put(R.id.sendablePhoto, 8);
    }

    public ChatLayoutBinding(final Object bindingComponent,
            final View root, final ChatPanel chatPanel, final RecyclerView recyclerView,
            final SwitchRowBaseBinding switchRowBaseBinding, final ConstraintLayout constraintLayout,
            final RecyclerView recyclerView2, final TextView textView) {
        super(bindingComponent, root, chatPanel, recyclerView, switchRowBaseBinding, constraintLayout, recyclerView2, textView);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (ChatLayoutBinding.this) {
            dirtyFlags = ChatLayoutBinding.this.dirtyFlags;
            ChatLayoutBinding.this.dirtyFlags = 0;
        }
        // Only a full rebind (0x4) applies the dividers; they depend on no data, so passes
        // triggered by 0x1 skip them.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setVerticalDivider(ChatLayoutBinding.this.recyclerView, 2131231023);
            ViewBindingAdapters.setHorizontalDivider(ChatLayoutBinding.this.messageList, 2131231023);
        }
        ViewDataBinding.executeBindingsOn(this.topBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ChatLayoutBinding.this) {
            if (ChatLayoutBinding.this.dirtyFlags != 0) {
                return true;
            }
        }
        if (ChatLayoutBinding.this.topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (ChatLayoutBinding.this) {
            // 4 selects the divider block; the top bar is invalidated separately so its own
            // bindings are redone.
            ChatLayoutBinding.this.dirtyFlags = 4L;
        }
        this.topBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        final boolean unchanged = false;
        boolean changed = false;
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final SwitchRowBaseBinding switchRowBaseBinding = (SwitchRowBaseBinding) o;
                // Only fieldId 0 on slot 0 sets 0x1 and asks for a rebind; other ids and slots
                // return false.
                if (fieldId == 0) {
                    changed = true;
                    synchronized (ChatLayoutBinding.this) {
                        ChatLayoutBinding.this.dirtyFlags |= 0x1L;
                        return changed;
                    }
                }
                return unchanged;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        boolean handled = false;
        // Id 25 is reported as handled, but the value is only cast, so a non-ChatViewModel throws
        // ClassCastException. It is not stored and no rebind follows.
        if (25 == variableId) {
            final ChatViewModel chatViewModel = (ChatViewModel) o;
            handled = true;
            return handled;
        }
        return handled;
    }
}
