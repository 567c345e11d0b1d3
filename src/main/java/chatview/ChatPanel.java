package chatview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the chat input row included in fragment_chat: the start icon, the message
 * field and the end (send) icon inside a LinearLayout root. The data binding mapper fills the
 * fields once it has found all three children.
 */
public final class ChatPanel implements ViewBinding {

    public LinearLayout rootView;

    public ImageView startIcon;

    public EditText messageInput;

    public ImageView endIcon;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
