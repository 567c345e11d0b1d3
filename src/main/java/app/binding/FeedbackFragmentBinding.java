/*
 * Binds a feedback screen whose toolbar and four sections are child bindings, all driven by one
 * FeedbacksViewModel. setVariable, onFieldChange and invalidateAll set bits in mDirtyFlags under
 * the lock. executeBindings snapshots and clears those bits, then recomputes only the values whose
 * mask meets the snapshot. LiveData and ObservableField sources are re-registered on each
 * recompute, so their later changes return through onFieldChange. Every child is invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.FeedbacksViewModel;
import app.dispatch.RetryListener;
import app.extensions.GenericExtensionsKt;

public final class FeedbackFragmentBinding extends MainContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits 1, 2 and 4 follow local fields 0, 1 and 2; bits 8, 16 and 32 follow fields 3, 4 and 5;
     * 64 marks a new view model and 128 a full invalidation. The initial -1 is replaced by 128
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final AppToolbarBinding toolbar;

    @NonNull
    public final RatingLayoutBinding starRating;

    static {
        // There are eight slots in all. Slot 0 includes the toolbar layout at slot 2, slot 1
        // includes the four section layouts at slots 3 to 6, and the one id entry below puts the
        // scroll view in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{2}, new int[]{2131558596});
        includedLayouts.setIncludes(1, new String[]{"layout_feedback_star_rating", "layout_feedback_dislikes", "layout_feedback_praises", "layout_feedback_comments"}, new int[]{3, 4, 5, 6}, new int[]{2131558606, 2131558604, 2131558605, 2131558603});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362754, 7);
    }

    public FeedbackFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private FeedbackFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4 and 5 go to the base constructor, which holds the three section bindings read
        // below as headerBinding, sectionBinding and toggleBinding.
        super(bindingComponent, root, (SelectableBinding) bindings[6],
                (ListBindingBase) bindings[4],
                (ToggleSectionBinding) bindings[5]);
        NestedScrollView scrollView = (NestedScrollView) bindings[7];
        // setContainedBinding links each child to this binding, so a child's rebind request is
        // routed through the parent.
        setContainedBinding((ViewDataBinding) this.headerBinding);
        this.starRating = (RatingLayoutBinding) bindings[3];
        setContainedBinding((ViewDataBinding) this.starRating);
        setContainedBinding((ViewDataBinding) this.sectionBinding);
        this.toolbar = (AppToolbarBinding) bindings[2];
        setContainedBinding((ViewDataBinding) this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        setContainedBinding((ViewDataBinding) this.toggleBinding);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        Boolean valueOf;
        String title;
        Boolean valueOf2;
        RetryListener toolbarOnClick;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and is handled by the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedbacksViewModel viewModel = this.viewModel;
        // 199 is 128 + 64 + 4 + 2 + 1, so values are recomputed only after an invalidation, a new
        // view model, or a change in fields 0 to 2.
        if ((j & 199) != 0) {
            // Each sub-mask is 192 plus one field bit. For example, a change in field 0 alone
            // gives j = 1, so only the 193 branch runs, and the apply steps below leave the title
            // and the toolbar listener untouched.
            if ((j & 193) != 0) {
                LiveData resHasMorePraises = viewModel != null ? viewModel.getHasMorePraisesAlias() : null;
                // Re-registering moves the observer to whatever LiveData the view model now
                // returns, or drops it when there is no model. getValue is null until the LiveData
                // holds a value.
                updateLiveDataRegistration(0, resHasMorePraises);
                valueOf = resHasMorePraises != null ? (Boolean) resHasMorePraises.getValue() : null;
            } else {
                valueOf = null;
            }
            if ((j & 194) != 0) {
                ObservableField resTitle = viewModel != null ? GenericExtensionsKt.toObservableString(viewModel.getResourceProvider().getString(2132017565)) : null;
                updateRegistration(1, resTitle);
                title = resTitle != null ? (String) resTitle.get() : null;
            } else {
                title = null;
            }
            if ((j & 196) != 0) {
                LiveData resHasMoreFeedbacks = viewModel != null ? viewModel.getHasMoreFeedbacksAlias() : null;
                updateLiveDataRegistration(2, resHasMoreFeedbacks);
                valueOf2 = resHasMoreFeedbacks != null ? (Boolean) resHasMoreFeedbacks.getValue() : null;
            } else {
                valueOf2 = null;
            }
            // A new RetryListener wrapping the view model is built only when bit 64 or 128 is set,
            // and it stays null when there is no view model.
            toolbarOnClick = (j & 192) != 0 && viewModel != null ? new RetryListener(viewModel) : null;
        } else {
            valueOf = null;
            title = null;
            valueOf2 = null;
            toolbarOnClick = null;
        }
        // The apply steps reuse the same masks, so a view is written only when its source was
        // recomputed in this pass.
        if ((j & 196) != 0) {
            this.sectionBinding.setListVisibility(valueOf2);
        }
        if ((j & 192) != 0) {
            this.toolbar.setOnBackListener(toolbarOnClick);
            this.starRating.setViewModel(viewModel);
        }
        if ((j & 194) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((j & 193) != 0) {
            this.toggleBinding.setListVisibility(valueOf);
        }
        // Children run their own pending bindings in this same pass, so the values handed to them
        // above reach their views now.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.starRating);
        ViewDataBinding.executeBindingsOn(this.sectionBinding);
        ViewDataBinding.executeBindingsOn(this.toggleBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock, then each child is asked, so a pending change
            // in any included layout counts as pending here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.starRating.hasPendingBindings()) {
            return true;
        }
        if (this.sectionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toggleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 128 alone selects every mask in executeBindings, so other
            // pending bits need not be kept.
            this.mDirtyFlags = 128;
        }
        this.toolbar.invalidateAll();
        this.starRating.invalidateAll();
        this.sectionBinding.invalidateAll();
        this.toggleBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Routes by local field id. fieldId 0 is the all-properties id; any other fieldId returns
        // false, so no rebind is requested.
        if (localFieldId != 0) {
            boolean z = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            ListBindingBase it = (ListBindingBase) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 32;
                                }
                            } else {
                                z = false;
                            }
                            return z;
                        }
                        SelectableBinding it2 = (SelectableBinding) object;
                        return onChangeDislikes(fieldId);
                    }
                    ToggleSectionBinding it3 = (ToggleSectionBinding) object;
                    return onChangeComments(fieldId);
                }
                LiveData it4 = (LiveData) object;
                return onChangePraises(fieldId);
            }
            ObservableField oVar = (ObservableField) object;
            return onChangeTitle(fieldId);
        }
        LiveData it5 = (LiveData) object;
        return onChangeHeaderState(fieldId);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.starRating.setLifecycleOwner(lifecycleOwner);
        this.sectionBinding.setLifecycleOwner(lifecycleOwner);
        this.toggleBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeHeaderState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePraises(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeComments(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDislikes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Only variable id 25 is accepted and stored as the view model, and bit 64 makes every
        // value recompute on the next pass. Any other id returns false with no side effects.
        if (25 != variableId) {
            z = false;
        } else {
            this.viewModel = (FeedbacksViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        return z;
    }

}
