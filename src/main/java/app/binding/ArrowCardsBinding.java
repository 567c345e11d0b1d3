/*
 * Binds a screen layout to a view model: a title read through the model's router, a back action,
 * and an enabled flag that shows or hides one arrow button, plus a fixed version label. Changes
 * are tracked as bits in dirtyFlags: 1 for the title field, 2 for the enabled field, 4 for a new
 * view model and 8 for a full invalidation. setVariable and the onFieldChange handlers set bits
 * and request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose mask matches. The included toolbar binding receives the title and back listener, and it is
 * kept in step for lifecycle, invalidation and pending checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapters;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import com.lorvonix.ui.help.helpmenu.HelpMenuViewModel;
import callback.Action;

import com.lorvonix.R;
import com.lorvonix.widget.button.ArrowCardButton;

public final class ArrowCardsBinding extends ArrowButtonsBinding {

    /**
     * Twelve binding slots: slot 0 is the ConstraintLayout root, 1 the last button handed to the
     * superclass, 2 the version text, 3 the included toolbar layout, and 4 to 11 the views located
     * only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;
    public final AppToolbarBinding appToolbarBinding;
    public final AppCompatTextView versionText;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root (index 0) contains one include, whose binding goes into slot 3; the trailing
        // number is that layout's resource id.
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{3}, new int[]{2131558596});

        // mapBindings stores each listed view at its paired index, which the private constructor
        // then casts by slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_header, 4);
        sViewsWithIds.put(R.id.button_docs_test, 5);
        sViewsWithIds.put(R.id.button_check, 6);
        sViewsWithIds.put(R.id.button_about_package, 7);
        sViewsWithIds.put(R.id.button_document_list, 8);
        sViewsWithIds.put(R.id.button_check_short, 9);
        sViewsWithIds.put(R.id.button_limited_upload_test, 10);
        sViewsWithIds.put(R.id.button_unlimited_upload_test, 11);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included toolbar binding gets the same owner so its observation follows this
        // screen's lifecycle.
        appToolbarBinding.setLifecycleOwner(owner);
    }

    public ArrowCardsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 12-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ArrowCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ArrowCardButton) bindings[8],
                (ArrowCardButton) bindings[10],
                (ArrowCardButton) bindings[7],
                (ArrowCardButton) bindings[6],
                (ArrowCardButton) bindings[5],
                (ArrowCardButton) bindings[9],
                (ArrowCardButton) bindings[11],
                (ArrowCardButton) bindings[1]
        );

        // Replaced right away by invalidateAll below, which leaves only bit 8 set.
        dirtyFlags = -1L;

        mArrowButton8.setTag(null);
        appToolbarBinding = (AppToolbarBinding) bindings[3];
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(appToolbarBinding);
        LinearLayout rootContainer = (LinearLayout) bindings[4];

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // The tags that the layout puts on bound views are cleared once those views have been
        // mapped.
        rootLayout.setTag(null);
        versionText = (AppCompatTextView) bindings[2];
        versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 8 falls in every mask in executeBindings (15, 14,
            // 13, 12, 8), so it already forces every view to refresh, including the version text,
            // which only bit 8 sets.
            dirtyFlags = 8L;
        }
        appToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so the screen stays dirty until both bindings
        // have run.
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitleObservable(int index) {
        // Only field id 0 marks bit 1; any other id is ignored and returns false.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelRouteFindEnabled(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleObservable(fieldId);
            case 1:
                return onChangeViewModelRouteFindEnabled(fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long newFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            newFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        HelpMenuViewModel viewModel = this.mViewModel;

        String titleText;

        ObservableBoolean enabledField = null;
        boolean isMenuEnabled = false;

        Action listener = null;

        // Mask 15 covers all four bits; with none set, nothing is read from the view model.
        if ((newFlags & 15L) != 0L) {

            // Mask 13 is bits 1, 4 and 8: the title is re-read when its field changed, the model
            // changed or everything was invalidated, but not when only the enabled flag (bit 2)
            // changed.
            if ((newFlags & 13L) != 0L) {
                ObservableField titleStringField;
                if (viewModel != null) {
                    // A new field is built on every pass and registered in slot 0, replacing the
                    // previous one; with no view model, null is registered and the title becomes
                    // null.
                    titleStringField = TextFormatter.toObservableString(viewModel.getRouter().getString(2132017588));
                } else {
                    titleStringField = null;
                }

                updateRegistration(0, titleStringField);

                if (titleStringField != null) {
                    titleText = (String) titleStringField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }

            // The back listener depends only on the view model, so only bits 4 and 8 (mask 12)
            // rebuild it; a null view model gives a null listener.
            listener = (newFlags & 12L) != 0L && viewModel != null ? viewModel::navigateBack : null;

            if ((newFlags & 14L) != 0L) {
                if (viewModel != null) {
                    enabledField = viewModel.enabled;
                }

                // Registering slot 1 makes later changes to the enabled field arrive at
                // onFieldChange as local field 1, which sets bit 2.
                updateRegistration(1, enabledField);

                if (enabledField != null) {
                    isMenuEnabled = enabledField.get();
                }
            }
        } else {
            titleText = null;
        }
        // Example: if only the enabled field changed, the flags are 2; 2 & 14 is non-zero, so the
        // button's visibility is updated, while 2 & 12 and 2 & 13 are zero, leaving the back
        // listener and title untouched.
        if ((newFlags & 14L) != 0L) {
            ViewBindingAdapters.setVisible(mArrowButton8, isMenuEnabled);
        }
        if ((newFlags & 12L) != 0L) {
            appToolbarBinding.setOnBackListener(listener);
        }
        if ((newFlags & 13L) != 0L) {
            appToolbarBinding.setTitle(titleText);
        }
        // The version label depends on nothing observable, so it is set only on a full
        // invalidation.
        if ((newFlags & 8L) != 0L) {
            TextBindingAdapters.setText(this.versionText, "v5.7.7");
        }

        // Runs the toolbar's pending bindings in the same pass, after its title and listener were
        // set above.
        executeBindingsOn(appToolbarBinding);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted; any other id returns false and changes nothing.
        if (25 == variableId) {
            mViewModel = (HelpMenuViewModel) variable;
            synchronized (this) {
                // Bit 4 refreshes the title, the back listener and the visibility, but not the
                // version label.
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
