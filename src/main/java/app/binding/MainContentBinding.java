/*
 * Abstract data binding base for a screen made of three nested bindings, a header, a list section
 * and a toggle section, plus a view model field that subclasses read. The 6 given to the parent
 * reserves six local slots for observable registrations.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dispatch.FeedbacksViewModel;

public abstract class MainContentBinding extends ViewDataBinding {

    public FeedbacksViewModel viewModel;
    public final SelectableBinding headerBinding;
    public final ListBindingBase sectionBinding;
    public final ToggleSectionBinding toggleBinding;

    public MainContentBinding(Object bindingComponent, View root, SelectableBinding headerBinding, ListBindingBase sectionBinding, ToggleSectionBinding toggleBinding) {
        super(bindingComponent, root, 6);
        this.headerBinding = headerBinding;
        this.sectionBinding = sectionBinding;
        this.toggleBinding = toggleBinding;
    }
}
