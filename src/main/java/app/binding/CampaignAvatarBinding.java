/*
 * Fills a circular avatar row from a CampaignInfo model and a progress value. setVariable or
 * setProgress stores the value, sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears those bits under the object lock and updates only the views they cover. Bit 0x1
 * marks the model, 0x2 the progress and 0x4 a full invalidation, so mask 5 means "model or
 * everything" and mask 6 means "progress or everything". The model drives the avatar image, the
 * title's text and visibility and the subtitle; progress drives the root's alpha.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import app.campaign.CampaignInfo;
import app.extensions.ViewBindingAdapters;

import com.daltarix.android.library.widget.imageview.CircleImageView;

public final class CampaignAvatarBinding extends CircleAvatarBinding {

    /**
     * Maps one view id to slot 4 of the bindings array; mapBindings locates that view, but no
     * field keeps it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363131, 4);
    }

    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    public CampaignAvatarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slot 0 is the root layout, 1 the avatar, 2 the
        // title, 3 the subtitle and 4 the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CampaignAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircleImageView) bindings[1]);
        dirtyFlags = -1;
        avatar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        title = (AppCompatTextView) bindings[2];
        title.setTag(null);
        subtitle = (AppCompatTextView) bindings[3];
        subtitle.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the full-invalidation bit 0x4 and schedules the first
        // pass, so every view is bound once at creation.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits a setter adds during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CampaignInfo valModel = this.model;
        String valModelImageUrl = null;
        int valModelCount = 0;
        String valModelName = null;
        float progressFloat = 0;
        boolean titleCountGTOne = false;
        Float progress = this.progress;
        String titleResourcesGetStringTitleCount = null;

        if ((dirtyFlags & 5) != 0) {
            // With a null model the image URL and name stay null and count stays 0, so the title
            // is hidden and the avatar gets a null URL.
            if (valModel != null) {
                // read model.imageUrl
                valModelImageUrl = valModel.imageUrl;
                // read model.count
                valModelCount = valModel.count;
                // read model.name
                valModelName = valModel.name;
            }


            // read model.count > 1
            titleCountGTOne = valModelCount > 1;

            // Example: count 3 makes the title visible, with the string formatted with 3; count 1
            // or 0 still formats the string, but the title is hidden.
            titleResourcesGetStringTitleCount = this.title.getResources().getString(2132017272, valModelCount);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null progress unboxes to 0, which the alpha step below applies as fully
            // transparent.
            progressFloat = safeUnbox(progress);
        }

        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapters.showImageOrHide(this.avatar, valModelImageUrl);
            ViewBindingAdapters.setVisible(this.title, titleCountGTOne);
            TextBindingAdapters.setText(this.title, titleResourcesGetStringTitleCount);
            TextBindingAdapters.setText(this.subtitle, valModelName);
        }
        if ((dirtyFlags & 6) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.root.setAlpha(progressFloat);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the full-rebind bit rather than ORing it, so pending 0x1 or 0x2 bits
            // are folded into it; 0x4 passes both masks in executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever handled here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 takes the model and id 12 the progress; any other id is ignored and reported as not
        // set by returning false.
        if (8 == variableId) {
            this.model = (CampaignInfo) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (12 == variableId) {
            setProgress((Float) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProgress(@Nullable Float progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
