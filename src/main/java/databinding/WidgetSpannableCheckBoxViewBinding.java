/*
 * Holds the views of a spannable check box view that is already inflated: bind finds the check box
 * and the spannable text by id under the given root, and getRoot hands back that same root, also
 * exposed as the public field root.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvonix.R;
import com.lorvonix.widget.textview.SpannableTextView;

/**
 * View binding of SpannableCheckBoxView's content (layout widget_spannable_check_box_view): the
 * check box and its spannable text.
 */
public final class WidgetSpannableCheckBoxViewBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final SpannableTextView spannableTextView;

    private WidgetSpannableCheckBoxViewBinding(@NonNull View root, @NonNull CheckBox checkbox, @NonNull SpannableTextView spannableTextView) {
        this.root = root;
        this.checkbox = checkbox;
        this.spannableTextView = spannableTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WidgetSpannableCheckBoxViewBinding bind(@NonNull View root) {
        // Lookup searches root and its descendants; an id not found there leaves null in the
        // field, so root must contain both views.
        return new WidgetSpannableCheckBoxViewBinding(root, root.findViewById(R.id.checkbox), root.findViewById(R.id.spannableTextView));
    }
}
