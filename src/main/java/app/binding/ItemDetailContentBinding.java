/*
 * Shows a trip's availability message in the title text and hides the title when there is no
 * message. setItem stores the TripViewModel and marks bit 2. executeBindings then reads the item's
 * availability LiveData and registers it under local field id 0, so later emissions arrive through
 * onFieldChange as bit 1. It then pushes the string and its visibility to titleText. invalidateAll
 * marks bit 4, so the first pass takes the same path.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import com.lorvonix.R;
import com.lorvonix.widget.button.TextImageButton;
import app.extensions.ViewBindingAdapters;
import app.sytavia.TripViewModel;

public final class ItemDetailContentBinding extends ItemDetailBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 when the observed LiveData emits, 2 when the item is replaced, and 4 after
     * invalidateAll; the mask 7 in executeBindings covers all three.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.left_barrier, 2);
        sparseIntArray.put(R.id.detail_group, 3);
        sparseIntArray.put(R.id.info_group, 4);
        sparseIntArray.put(R.id.label_text, 5);
        sparseIntArray.put(R.id.right_barrier, 6);
        sparseIntArray.put(R.id.value_text, 7);
        sparseIntArray.put(R.id.divider, 8);
        sparseIntArray.put(R.id.banner_image, 9);
    }

    @Override // ItemDetailBinding
    public final void setItem(TripViewModel tripViewModel) {
        this.mItem = tripViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies with the same variable id 25 that setVariable accepts.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TripViewModel tripViewModel = this.mItem;
        String value = null;
        boolean z10 = false;
        long j11 = j10 & 7;
        if (j11 != 0) {
            LiveData mVar = tripViewModel != null ? tripViewModel.getAvailabilityMessageLive() : null;
            // Registering the current item's LiveData, or null, replaces the previous
            // registration, so only the LiveData of the item now bound is observed.
            updateLiveDataRegistration(0, mVar);
            if (mVar != null) {
                value = (String) mVar.getValue();
            }
            // A null or empty message counts as absent: null gives length 0, so z10 stays false
            // and the title is hidden, while a 6-character message gives 6 > 0 and shows it.
            if ((value != null ? value.length() : 0) > 0) {
                z10 = true;
            }
        }
        if (j11 != 0) {
            // Visibility and text are set together, so a cleared message both hides the view and
            // empties its text.
            ViewBindingAdapters.setVisible(this.titleText, z10);
            TextBindingAdapters.setText(this.titleText, value);
        }
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        boolean z = false;
        // Only local field 0, the availability LiveData, is observed; other field ids, and change
        // ids other than 0, return false without marking anything.
        if (i10 != 0) {
            return false;
        }
        if (i11 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override // ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        if (25 == i10) {
            setItem((TripViewModel) obj);
            return true;
        }
        return false;
    }

    public ItemDetailContentBinding(Object obj, View view, Group group, AppCompatTextView appCompatTextView, TextImageButton textImageButton,
            ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, group, appCompatTextView, textImageButton, constraintLayout, textView);
    }
}
