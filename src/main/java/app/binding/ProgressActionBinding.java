/*
 * Binds an upload-progress screen. A view model's six LiveData values drive a message, a subtitle,
 * an icon, a progress bar with formatted counter text, and the visibility of the counter, the icon
 * and two buttons; an included toolbar binding is kept in step. Observer callbacks and setVariable
 * only OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, re-reads the LiveData whose bits are set, updates only the affected views, and
 * then runs the toolbar's pending bindings. Bits 1, 2, 4, 8, 16 and 32 stand for LiveData slots 0
 * to 5, bit 64 for the view model and bit 128 for full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;
import app.trip4.UploadDocumentViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressActionBinding extends ButtonPanelBinding2 {

    /**
     * Describes the single include: the root at index 0 contains the toolbar layout, whose binding
     * lands at index 8 of the nine mapped bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 128.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final AppToolbarBinding appToolbar;

    @NonNull
    public final TextView counterText;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{8}, new int[]{2131558596});
    }

    public ProgressActionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, (SparseIntArray) null));
    }

    // The bound views are mapped once and shared by the super call and the body.
    private ProgressActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Mapped indexes 1 and 3 to 7 go to the superclass constructor; index 2 is the counter
        // text, which this class keeps itself.
        super(bindingComponent, view, (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (ProgressBar) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        AppToolbarBinding appToolbarBinding = (AppToolbarBinding) bindings[8];
        this.appToolbar = appToolbarBinding;
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(appToolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.counterText = textView;
        textView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles slot 2, the title LiveData, which executeBindings writes to subtitleView under bit
     * 4.
     */
    public final boolean onCountChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 0, the message LiveData, marking bit 1.
     */
    public final boolean onPrimaryChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 1, the upload-finished LiveData, marking bit 2.
     */
    public final boolean onSecondaryChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UploadDocumentViewModel screenViewModel = this.screenViewModel;
        Integer progressValue = null;
        Integer iconRes;
        String message;
        boolean uploadFinished;
        boolean buttonsVisible;
        boolean counterVisible;
        String title;
        int progress;
        String remainingText;
        // 255 covers every bit. Each inner mask is 64 plus 128 plus one slot bit, so a change to
        // one LiveData re-reads only that value, while a new view model or a full invalidation
        // re-reads all six.
        if ((flags & 255) != 0) {
            if ((flags & 193) != 0) {
                androidx.lifecycle.LiveData messageData = screenViewModel != null ? screenViewModel.messageData : null;
                updateLiveDataRegistration(0, messageData);
                message = messageData != null ? (String) messageData.getValue() : null;
            } else {
                message = null;
            }
            if ((flags & 194) != 0) {
                androidx.lifecycle.LiveData uploadFinishedData = screenViewModel != null ? screenViewModel.uploadFinishedData : null;
                updateLiveDataRegistration(1, uploadFinishedData);
                uploadFinished = ViewDataBinding.safeUnbox(uploadFinishedData != null ? (Boolean) uploadFinishedData.getValue() : null);
                // The counter is visible exactly while the upload is not finished. A null value
                // unboxes to false, so the counter shows and the finished icon stays hidden.
                counterVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!uploadFinished));
            } else {
                uploadFinished = false;
                counterVisible = false;
            }
            if ((flags & 196) != 0) {
                androidx.lifecycle.LiveData titleData = screenViewModel != null ? screenViewModel.titleData : null;
                updateLiveDataRegistration(2, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((flags & 200) != 0) {
                androidx.lifecycle.LiveData closeEnabledData = screenViewModel != null ? screenViewModel.closeEnabledData : null;
                updateLiveDataRegistration(3, closeEnabledData);
                // The buttons show when closing is not enabled, so a null or false value gives
                // buttonsVisible true.
                buttonsVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(closeEnabledData != null ? (Boolean) closeEnabledData.getValue() : null)));
            } else {
                buttonsVisible = false;
            }
            if ((flags & 208) != 0) {
                androidx.lifecycle.LiveData iconResData = screenViewModel != null ? screenViewModel.iconResData : null;
                updateLiveDataRegistration(4, iconResData);
                iconRes = iconResData != null ? (Integer) iconResData.getValue() : null;
            } else {
                iconRes = null;
            }
            if ((flags & 224) != 0) {
                androidx.lifecycle.LiveData progressData = screenViewModel != null ? screenViewModel.progressData : null;
                updateLiveDataRegistration(5, progressData);
                if (progressData != null) {
                    progressValue = (Integer) progressData.getValue();
                }
                // A null progress becomes 0 for both the bar and the formatted text.
                progress = ViewDataBinding.safeUnbox(progressValue);
                // Formats the counter string resource with the progress as its single argument;
                // for example, progress 40 is passed as Integer 40.
                remainingText = this.counterText.getResources().getString(2132017463, Integer.valueOf(progress));
            } else {
                remainingText = null;
                progress = 0;
            }
        } else {
            // With no bits set, every local falls back to a default. None of these defaults is
            // applied, because each view update below sits behind its own bit test.
            remainingText = null;
            message = null;
            title = null;
            iconRes = null;
            progress = 0;
            counterVisible = false;
            uploadFinished = false;
            buttonsVisible = false;
        }
        if ((flags & 128) != 0) {
            // The toolbar level is set to -1 only on a full invalidation, not when the view model
            // changes.
            this.appToolbar.setLevel(-1);
        }
        if ((flags & 224) != 0) {
            TextBindingAdapters.setText(this.counterText, remainingText);
            this.progressBar.setProgress(progress);
        }
        if ((flags & 194) != 0) {
            ViewBindingAdapters.setVisible(this.counterText, counterVisible);
            ViewBindingAdapters.setVisible(this.imageView, uploadFinished);
        }
        if ((flags & 200) != 0) {
            ViewBindingAdapters.setVisible(this.primaryButton, buttonsVisible);
            ViewBindingAdapters.setVisible(this.secondaryButton, buttonsVisible);
        }
        if ((flags & 208) != 0) {
            ImageView icon = this.imageView;
            Intrinsics.checkNotNullParameter(icon, "imageView");
            // A null icon resource leaves the image view's current drawable in place.
            if (iconRes != null) {
                icon.setImageResource(iconRes.intValue());
            }
        }
        if ((flags & 193) != 0) {
            // The message LiveData feeds titleView, and the title LiveData feeds subtitleView
            // below.
            TextBindingAdapters.setText(this.titleView, message);
        }
        if ((flags & 196) != 0) {
            TextBindingAdapters.setText(this.subtitleView, title);
        }
        // Runs on every pass, whatever bits were set here, so the toolbar's pending changes are
        // applied together with this binding's.
        ViewDataBinding.executeBindingsOn(this.appToolbar);
    }

    /**
     * Handles slot 4, the icon LiveData, marking bit 16.
     */
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles slot 3, the close-enabled LiveData, marking bit 8.
     */
    public final boolean onLabelChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included toolbar has unapplied changes.
        return this.appToolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        // Invalidates the toolbar as well, so a full rebind refreshes both bindings.
        this.appToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 go to the helpers, slot 5 (the progress LiveData) is handled inline with
        // bit 32, and any other slot returns false.
        if (localFieldId == 0) {
            return onPrimaryChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onSecondaryChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onCountChanged(fieldId);
        }
        if (localFieldId == 3) {
            return onLabelChanged(fieldId);
        }
        if (localFieldId == 4) {
            return onProgressChanged(fieldId);
        }
        if (localFieldId != 5) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar's LiveData observation follows the same lifecycle.
        this.appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 25 is accepted. The value is stored as the view model, and bit 64 makes all six
        // values be re-read on the next pass.
        if (25 != variableId) {
            return false;
        }
        this.screenViewModel = (UploadDocumentViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }
}
