/*
 * Keeps two text views inside a card in step with a view model's title and subtitle LiveData.
 * Setting the view model, or either LiveData emitting, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, re-registers observers on the
 * LiveData objects the current view model holds, reads their current values and writes only the
 * affected strings into the views. The constructor ends with invalidateAll, so the first pass
 * reads both values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;

/**
 * Binds a EvneVoViewModel's title and subtitle LiveData to two text views in a card. Dirty bits:
 * 0x1 title LiveData, 0x2 subtitle LiveData, 0x4 view model replaced, 0x8 full rebind.
 */
public final class ItemCardBinding extends ItemCardBindingBase  {

    /**
     * Maps layout view ids to slots 3 to 19 of the 20-entry bindings array that mapBindings fills;
     * slots 0 to 2 are the root card and the two bound text views, whose tags the constructor
     * clears after mapping.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362347, 3);
        sViewsWithIds.put(2131362421, 4);
        sViewsWithIds.put(2131362947, 5);
        sViewsWithIds.put(2131362946, 6);
        sViewsWithIds.put(2131362402, 7);
        sViewsWithIds.put(2131362828, 8);
        sViewsWithIds.put(2131362482, 9);
        sViewsWithIds.put(2131363092, 10);
        sViewsWithIds.put(2131362483, 11);
        sViewsWithIds.put(2131361934, 12);
        sViewsWithIds.put(2131362245, 13);
        sViewsWithIds.put(2131361933, 14);
        sViewsWithIds.put(2131363048, 15);
        sViewsWithIds.put(2131363051, 16);
        sViewsWithIds.put(2131363053, 17);
        sViewsWithIds.put(2131363052, 18);
        sViewsWithIds.put(2131362636, 19);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    public final AppCompatTextView mboundView1;
    @androidx.annotation.NonNull
    public final AppCompatTextView mboundView2;
    public ItemCardBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the views indexed by slot; the
        // private constructor casts those slots to the widget types the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[3]
            , (FrameLayout) bindings[19]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[16]
            , (View) bindings[15]
            , (AppCompatTextView) bindings[18]
            , (TextView) bindings[10]
        );
        this.mboundView1 = (AppCompatTextView) bindings[1];
        // Tags are cleared once the views have been mapped, since the slot lookup no longer needs
        // them.
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any narrower bits, because 0x8 alone already
            // passes both the 0xd and 0xe masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the variable was not taken.
        if (25 == variableId) {
            setViewModel((EvneVoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable EvneVoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model makes the next pass
            // re-read and re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // the title LiveData, 1 for the subtitle. Only fieldId 0 sets a bit; any other fieldId
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleLiveData(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change arriving while this pass
            // runs sets fresh bits and is handled by a later pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleLiveDataGetValue = null;
        androidx.lifecycle.LiveData viewModelTitleLiveData = null;
        java.lang.String viewModelSubtitleLiveDataGetValue = null;
        EvneVoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelSubtitleLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: the subtitle LiveData emits, so the flags are 0x2; 0x2 & 0xd is 0 and this
            // block is skipped, while 0x2 & 0xe passes below, so only the subtitle is read and
            // only mboundView1 is written.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLiveData
                        viewModelTitleLiveData = viewModel.titleLiveData;
                    }
                    // With no view model this registers null, which drops the observer held in
                    // slot 0, so a previous view model's title no longer marks this binding dirty.
                    updateLiveDataRegistration(0, viewModelTitleLiveData);


                    if (viewModelTitleLiveData != null) {
                        // read viewModel.titleLiveData.getValue()
                        viewModelTitleLiveDataGetValue = (java.lang.String) viewModelTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleLiveData
                        viewModelSubtitleLiveData = viewModel.subtitleLiveData;
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleLiveData);


                    if (viewModelSubtitleLiveData != null) {
                        // read viewModel.subtitleLiveData.getValue()
                        viewModelSubtitleLiveDataGetValue = (java.lang.String) viewModelSubtitleLiveData.getValue();
                    }
            }
        }
        // The subtitle text goes to mboundView1 and the title text to mboundView2; with no view
        // model or no current value the adapter receives null.
        if ((dirtyFlags & 0xeL) != 0) {
            adapters.TextBindingAdapters.setText(this.mboundView1, viewModelSubtitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            adapters.TextBindingAdapters.setText(this.mboundView2, viewModelTitleLiveDataGetValue);
        }
    }
}
