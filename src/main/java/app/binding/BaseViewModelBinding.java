/*
 * Abstract data-binding base that gives generated subclasses a public InboxMessageItem view model
 * field to read when they bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.messages.InboxMessageItem;

public abstract class BaseViewModelBinding extends ViewDataBinding {
    public InboxMessageItem viewModel;

    public BaseViewModelBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
