/*
 * Shows four trip strings from NextTripViewModel in a card: the ETA, duration, status and distance
 * LiveData each feed one text view. Each LiveData is registered under its own local field id, and
 * a change to it sets one bit in mDirtyFlags. Setting the model sets bit 16 and invalidateAll sets
 * bit 32. executeBindings snapshots and clears the bits, re-reads only the LiveData whose mask
 * overlaps them and writes only those views. The model, titleView and bodyView fields come from
 * CardActionsBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import app.nexttrip.NextTripViewModel;

public final class DriverBalanceBinding extends CardActionsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final AppCompatTextView mboundView3;
    public final AppCompatTextView mboundView4;

    static {
        // Views with no bound expression are found by id and placed in slots 5 to 12; slots 10 and
        // 12 become the two buttons passed to the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362551, 5);
        sViewsWithIds.put(2131362550, 6);
        sViewsWithIds.put(2131363070, 7);
        sViewsWithIds.put(2131362423, 8);
        sViewsWithIds.put(2131362422, 9);
        sViewsWithIds.put(2131362034, 10);
        sViewsWithIds.put(2131362417, 11);
        sViewsWithIds.put(2131362645, 12);
    }

    public DriverBalanceBinding(DataBindingComponent fVar, View view) {
        // There are no included layouts, so only the binding tags and the id map locate the 13
        // views.
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 13, null, sViewsWithIds));
    }

    private DriverBalanceBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        super(fVar, view, (AppCompatButton) objArr[10], (CardView) objArr[0], (AppCompatButton) objArr[12], (TextView) objArr[2], (TextView) objArr[1]);
        // Every bit is set until invalidateAll narrows the flags to bit 32, which every mask below
        // contains.
        this.mDirtyFlags = -1L;
        ((TextView) objArr[1]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[3];
        this.mboundView3 = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[4];
        this.mboundView4 = appCompatTextView2;
        appCompatTextView2.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls: 0 is ETA, 1 duration, 2
        // status and 3 distance. Returning true schedules a rebind.
        if (localFieldId == 0) {
            return onBalanceChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onTitleChanged(fieldId);
        }
        if (localFieldId == 2) {
            return onSubtitleChanged(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (25 != variableId) {
            return false;
        }
        // Only variable id 25 stores the model; bit 16 then forces every LiveData to be re-read
        // and re-registered on the new instance.
        this.model = (NextTripViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    /**
     * Sets bit 1, which executeBindings reads as a tripEtaLive change that refreshes titleView.
     */
    public final boolean onBalanceChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 2, the tripDurationLive bit behind mboundView4.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4, the tripStatusLive bit behind bodyView.
     */
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String tripDistance = null;
        String tripEta;
        String tripDuration;
        String tripStatus;
        // Copying and clearing under the lock means a change that arrives during binding schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NextTripViewModel nextTripViewModel = this.model;
        // 63 covers all six bits. Example: tripStatusLive emits, so only bit 4 is set. Then 4 & 49
        // and 4 & 50 are 0, 4 & 52 re-reads the status, and 4 & 56 is 0, so only bodyView is
        // rewritten.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData tripEtaLive;
                if (nextTripViewModel != null) {
                    tripEtaLive = nextTripViewModel.tripEtaLive;
                } else {
                    tripEtaLive = null;
                }
                // The LiveData is read straight from the current model, so a new model moves the
                // observer to that model's LiveData.
                updateLiveDataRegistration(0, tripEtaLive);
                if (tripEtaLive != null) {
                    tripEta = (String) tripEtaLive.getValue();
                } else {
                    tripEta = null;
                }
            } else {
                tripEta = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData tripDurationLive;
                if (nextTripViewModel != null) {
                    tripDurationLive = nextTripViewModel.tripDurationLive;
                } else {
                    tripDurationLive = null;
                }
                updateLiveDataRegistration(1, tripDurationLive);
                if (tripDurationLive != null) {
                    tripDuration = (String) tripDurationLive.getValue();
                } else {
                    tripDuration = null;
                }
            } else {
                tripDuration = null;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData tripStatusLive;
                if (nextTripViewModel != null) {
                    tripStatusLive = nextTripViewModel.tripStatusLive;
                } else {
                    tripStatusLive = null;
                }
                updateLiveDataRegistration(2, tripStatusLive);
                if (tripStatusLive != null) {
                    tripStatus = (String) tripStatusLive.getValue();
                } else {
                    tripStatus = null;
                }
            } else {
                tripStatus = null;
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData tripDistanceLive;
                if (nextTripViewModel != null) {
                    tripDistanceLive = nextTripViewModel.tripDistanceLive;
                } else {
                    tripDistanceLive = null;
                }
                updateLiveDataRegistration(3, tripDistanceLive);
                if (tripDistanceLive != null) {
                    tripDistance = (String) tripDistanceLive.getValue();
                }
            }
        } else {
            tripDistance = null;
            tripEta = null;
            tripDuration = null;
            tripStatus = null;
        }
        // Each view is written under the same mask that recomputed its value, so views that were
        // not touched keep their text.
        if ((dirtyFlags & 56) != 0) {
            TextBindingAdapters.setText(this.mboundView3, tripDistance);
        }
        if ((dirtyFlags & 50) != 0) {
            TextBindingAdapters.setText(this.mboundView4, tripDuration);
        }
        if ((dirtyFlags & 49) != 0) {
            TextBindingAdapters.setText(this.titleView, tripEta);
        }
        if ((dirtyFlags & 52) != 0) {
            TextBindingAdapters.setText(this.bodyView, tripStatus);
        }
    }
}
