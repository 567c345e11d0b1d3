/*
 * Binds an AccountMenuViewModel to a share screen: an included toolbar gets a title from a
 * resource string and a back listener, a text view shows the profile name, and an image button
 * runs a share action. Changes to the title and profile-name observables set dirty bits through
 * onFieldChange, and setVariable marks the model as replaced. executeBindings re-reads only what
 * those bits select, then runs the toolbar's own bindings. Clicks on the share button reach
 * onClick through a ClickHandler built once in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonix.widget.button.ArrowCardButton;

import app.accountmenu.AccountMenuViewModel;
import adapters.TextBindingAdapters;
import navigation.BackListener;
import app.analytics.EventTracker;
import common.TextFormatter;
import callback.ClickHandler;

public final class ShareScreenBinding extends FourButtonBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the toolbar include sits under the root in slot 0, and its binding
        // goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] layouts = new String[]{"layout_app_toolbar"};
        int[] indexes = new int[]{3};
        int[] layoutIds = new int[]{2131558596};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        // Six ids without expressions map to slots 4 to 9: two guidelines and four card buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362298, 4);
        sViewsWithIds.put(2131362297, 5);
        sViewsWithIds.put(2131361980, 6);
        sViewsWithIds.put(2131361978, 7);
        sViewsWithIds.put(2131361979, 8);
        sViewsWithIds.put(2131361987, 9);
    }

    /**
     * Bits: 1 title observable changed, 2 profile name changed, 4 model replaced, 8 full
     * invalidate; 15 covers all.
     */
    public long mDirtyFlags;
    public final AppToolbarBinding toolbarBinding;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageButton shareButton;
    /**
     * Created once with source id 1 and attached in executeBindings; it calls back into onClick.
     */
    public final ClickHandler shareClickListener;

    public ShareScreenBinding(DataBindingComponent component, View bindingRoot) {
        this(component, bindingRoot, mapBindings(component, bindingRoot, 10, sIncludes, sViewsWithIds));
    }

    private ShareScreenBinding(DataBindingComponent component, View bindingRoot, Object[] bindings) {
        // Slots 6 to 9 are the four card buttons given to the superclass; slots 1 and 2 are the
        // bound subtitle and share button.
        super(component, bindingRoot,
                (ArrowCardButton) bindings[7],
                (ArrowCardButton) bindings[8],
                (ArrowCardButton) bindings[6],
                (ArrowCardButton) bindings[9]);
        mDirtyFlags = -1L;
        Guideline firstGuideline = (Guideline) bindings[5];
        Guideline secondGuideline = (Guideline) bindings[4];
        this.toolbarBinding = (AppToolbarBinding)bindings[3];
        // Marks this binding as the toolbar binding's container.
        this.setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.subtitleText = (AppCompatTextView)bindings[1];
        this.subtitleText.setTag(null);
        this.shareButton = (AppCompatImageButton)bindings[2];
        this.shareButton.setTag(null);
        this.setRootTag(bindingRoot);
        this.shareClickListener  = new ClickHandler(this, 1);
        // Replaces the initial -1 with bit 8 so the first pass binds every view.
        this.invalidateAll();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        AccountMenuViewModel viewModel = this.model;
        if (viewModel != null) {
            String shareCode = (String)viewModel.getProfileName().get();
            if (shareCode != null) {
                EventTracker.Defaults.logEvent(viewModel.getAnalytics(), "ShareReferenceCode");
                Object[] formatArgs = new Object[] { shareCode };
                String shareText = viewModel.getResourceProvider().getString(2132017190, formatArgs);
                TextFormatter.postSuccess(viewModel.getLiveState(), shareText);
            }
        }

    }

    /**
     * Slot 0 handler for the toolbar title observable: a whole-value change sets bit 1.
     */
    public final boolean onChangeShareCode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are snapshotted and cleared under the lock, so changes reported during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AccountMenuViewModel model = this.model;
        String profileNameString = null;
        BackListener dispatchRunnable = null;
        String titleString;
        if ((dirtyFlags & 15L) != 0L) {
            // A new BackListener wrapping the model is built whenever bit 4 or 8 is set; without a
            // model it is null.
            dispatchRunnable = (dirtyFlags & 12L) != 0L && model != null ? new BackListener(model, 1) : null;

            // Mask 13 = 1 | 4 | 8, so the title is re-read when its observable changes, the model
            // is replaced or everything is invalidated. It comes from a resource string wrapped by
            // TextFormatter.toObservableString and observed on slot 0.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField title;
                if (model != null) {
                    title = TextFormatter.toObservableString(model.getResourceProvider().getString(2132017192));
                } else {
                    title = null;
                }

                this.updateRegistration(0, title);
                if (title != null) {
                    titleString = (String)title.get();
                } else {
                    titleString = null;
                }
            } else {
                titleString = null;
            }

            // Mask 14 = 2 | 4 | 8 for the profile name on slot 1; re-registering moves the
            // observer off a previous model's field.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField profileName;
                if (model != null) {
                    profileName = model.getProfileName();
                } else {
                    profileName = null;
                }

                this.updateRegistration(1, profileName);
                if (profileName != null) {
                    profileNameString = (String)profileName.get();
                }
            }
        } else {
            profileNameString = null;
            titleString = null;
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.toolbarBinding.setOnBackListener(dispatchRunnable);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.toolbarBinding.setTitle(titleString);
        }

        // Example: only the profile name changes, so only bit 2 is set, only this block runs, the
        // subtitle text is updated and the toolbar is left untouched.
        if ((dirtyFlags & 14L) != 0L) {
            TextBindingAdapters.setText(this.subtitleText, profileNameString);
        }

        // The click listener does not depend on the model, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            this.shareButton.setOnClickListener(this.shareClickListener);
        }

        // Runs the toolbar's pending updates after its title and listener have been set.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar also counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 alone, which every later mask includes.
            this.mDirtyFlags = 8L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        // Slot 0 is the title (bit 1), slot 1 the profile name (bit 2).
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) observable;
                changed = this.onChangeShareCode(fieldId);
                break;
            }
            case 1: {
                ObservableField field = (ObservableField) observable;
                changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
                break;
            }
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 25 is accepted. It sets bit 4, which re-reads the title, the profile name and
        // the back listener but does not re-attach the click listener.
        boolean handled;
        if (25 == variableId) {
            this.model = (AccountMenuViewModel)value;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            notifyPropertyChanged(25);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
