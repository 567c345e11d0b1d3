package app.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvonix.R;

/**
 * The rider chat's own controls (layout fragment_rider_chat): the rider line with the call button
 * at the top, and the message input with the send button at the bottom.
 */
public final class HeaderView {
    @NonNull
    public final View root;
    @NonNull
    public final TextView descriptionParagraph;
    @NonNull
    public final ImageView callButton;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final ImageView sendButton;
    /** The message input, under the names the chat callbacks use. */
    @NonNull
    public final EditText input;
    @NonNull
    public final EditText editText;

    private HeaderView(@NonNull View root, @NonNull TextView descriptionParagraph, @NonNull ImageView callButton,
            @NonNull EditText messageInput, @NonNull ImageView sendButton) {
        this.root = root;
        this.descriptionParagraph = descriptionParagraph;
        this.callButton = callButton;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.input = messageInput;
        this.editText = messageInput;
    }

    /** Finds the controls in an inflated fragment_rider_chat layout. */
    @NonNull
    public static HeaderView bind(@NonNull View root) {
        return new HeaderView(root,
                root.<TextView>findViewById(R.id.chatDescription),
                root.<ImageView>findViewById(R.id.chatCallButton),
                root.<EditText>findViewById(R.id.chatMessageInput),
                root.<ImageView>findViewById(R.id.chatSendButton));
    }
}
