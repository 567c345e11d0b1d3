/*
 * Shows or hides a TripViewModel screen's confirm button from two LiveData booleans,
 * navigation-active and availability-open. bindModel, also reached through setVariable with id 25,
 * stores the model and marks it dirty. executeBindings re-registers the LiveData it reads, and
 * onFieldChange turns their updates into dirty bits so the next pass recomputes the button's
 * visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.sytavia.TripViewModel;

public final class LiveDataVisibilityBinding extends TwoButtonBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362232, 2);
    }

    /**
     * Bits: 1 availability LiveData changed, 2 navigation LiveData changed, 4 model replaced, 8
     * full invalidate; 15 covers them all.
     */
    public long mDirtyFlags;

    public LiveDataVisibilityBinding(Object component, View bindingRoot, AppCompatButton button, AppCompatButton secondButton) {
        super(component, bindingRoot, button, secondButton);
    }

    @Override
    public final void bindModel(TripViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Slot 0 handler for the availability LiveData: a whole-value change (field id 0) sets bit 1.
     */
    public final boolean onChangeVisibilityFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this)  {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    // The confirm button is shown only while navigation is inactive and availability is open.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TripViewModel model = this.model;
        int visibility = 0;
        // Any one of bits 1 to 8 causes the whole visibility to be recomputed, since it depends on
        // both values.
        long maskedFlags = dirtyFlags & 15L;
        boolean navigationInactive;
        if (maskedFlags != 0L) {
            LiveData isNavigationActiveLive;
            if (model != null) {
                isNavigationActiveLive = model.isNavigationActiveLive();
            } else {
                isNavigationActiveLive = null;
            }

            // Slot 1 tracks the navigation LiveData; safeUnbox turns a null value into false, so
            // an unset navigation state counts as inactive.
            this.updateLiveDataRegistration(1, isNavigationActiveLive);
            navigationInactive = !ViewDataBinding.safeUnbox(isNavigationActiveLive != null ? (Boolean) isNavigationActiveLive.getValue() : null);
            if (maskedFlags != 0L) {
                if (navigationInactive) {
                    // Bits 64 and 128 only pick a branch within this pass; they are never written
                    // back to mDirtyFlags.
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            navigationInactive = false;
        }

        boolean availabilityOpen;
        // Availability is read, and its slot 0 observer updated, only while navigation is
        // inactive; while navigation is active the previous registration is left as is and the
        // value is taken as false.
        if ((dirtyFlags & 128L) != 0L) {
            LiveData isAvailabilityOpenLiveData;
            if (model != null) {
                isAvailabilityOpenLiveData = model.isAvailabilityOpenLive();
            } else {
                isAvailabilityOpenLiveData = null;
            }

            this.updateLiveDataRegistration(0, isAvailabilityOpenLiveData);
            availabilityOpen = ViewDataBinding.safeUnbox(isAvailabilityOpenLiveData != null ? (Boolean) isAvailabilityOpenLiveData.getValue() : null);
        } else {
            availabilityOpen = false;
        }

        long visibilityFlags = dirtyFlags & 15L;
        // Example: navigation false and availability true give visibility 0 (VISIBLE). Navigation
        // true gives 8 (GONE) whatever availability holds, and a null availability value also
        // gives GONE.
        if (visibilityFlags != 0L) {
            if (!navigationInactive) {
                availabilityOpen = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= availabilityOpen ? 32L : 16L;
            }
            if (!availabilityOpen) {
                visibility = 8;
            }
        }

        if ((dirtyFlags & 15L) != 0L) {
            this.confirmButton.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 alone, which already falls in the 15 mask used by every step.
            mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        // Slot 0 is availability (bit 1), slot 1 is navigation (bit 2).
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) observable;
                changed = this.onChangeVisibilityFlag(fieldId);
                break;
            }
            case 1: {
                LiveData liveData = (LiveData) observable;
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
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (25 == variableId) {
            this.bindModel((TripViewModel)value);
        } else {
            handled = false;
        }

        return handled;
    }
}
