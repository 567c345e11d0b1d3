/*
 * Abstract data binding base for a comment item layout; it holds the CommentUIModel variable that
 * subclasses bind from.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.CommentUIModel;

public abstract class CommentBaseBinding extends ViewDataBinding {

    public static final int ZERO;
    public CommentUIModel comment;

    static {
        ZERO = 0;
    }

    public CommentBaseBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
