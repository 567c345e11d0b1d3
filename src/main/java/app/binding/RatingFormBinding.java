/*
 * Data binding for a rating form that forwards rating bar changes to a ZenraLixViewModel. The
 * constructor maps 21 views from the layout, hands them to the parent, and creates a listener that
 * routes rating changes back into _internalCallbackOnRatingChanged on this object. executeBindings
 * attaches that listener when bit 2, set by invalidateAll, is dirty. setVariable stores the view
 * model and sets bit 1. The callback reads the view model at the moment it fires, so a new view
 * model needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.OnRatingBarChangeListener;
import zenralix.ZenraLixViewModel;

public final class RatingFormBinding extends ScreenBinding implements OnRatingBarChangeListener.RatingCallback {

    /**
     * Maps 19 view ids to slots 2 through 20; slots 0 and 1 are not listed here, and the total of
     * 21 is the array size passed to mapBindings.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 2.
     */
    public long dirtyFlags = -1L;
    /**
     * Built once with id 3; that id comes back as sourceId in the callback, which does not branch
     * on it.
     */
    public final OnRatingBarChangeListener mCallback3;

    static {
        viewIndices.put(2131363036, 2);
        viewIndices.put(2131362752, 3);
        viewIndices.put(2131362539, 4);
        viewIndices.put(2131362759, 5);
        viewIndices.put(2131362633, 6);
        viewIndices.put(2131362338, 7);
        viewIndices.put(2131362634, 8);
        viewIndices.put(2131363049, 9);
        viewIndices.put(2131363050, 10);
        viewIndices.put(2131363054, 11);
        viewIndices.put(2131362248, 12);
        viewIndices.put(2131362696, 13);
        viewIndices.put(2131362730, 14);
        viewIndices.put(2131362094, 15);
        viewIndices.put(2131362219, 16);
        viewIndices.put(2131362078, 17);
        viewIndices.put(2131362093, 18);
        viewIndices.put(2131361910, 19);
        viewIndices.put(2131362689, 20);
    }

    public RatingFormBinding(DataBindingComponent DBING_COMPONENT, View root) {
        this(DBING_COMPONENT, root, ViewDataBinding.mapBindings(DBING_COMPONENT, root, 21, null, viewIndices));
    }

    private RatingFormBinding(DataBindingComponent DBING_COMPONENT, View root, final Object[] components) {
        // The casts fix which slot feeds each parent parameter, and a slot holding another view
        // type throws ClassCastException here. Slot 1 is passed as the rating bar.
        super(DBING_COMPONENT, root, (AppCompatImageView) components[17], (AppCompatTextView) components[18], (ConstraintLayout) components[15], (AppCompatEditText) components[16], (RecyclerView) components[12], (AppCompatImageView) components[7], (NestedScrollView) components[4], (LinearLayout) components[6], (AppCompatTextView) components[8], (AppCompatButton) components[20], (AppCompatRatingBar) components[1], (ConstraintLayout) components[0], (ConstraintLayout) components[5], (AppCompatTextView) components[11]);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) components[19];
        AppCompatImageView imageView = (AppCompatImageView) components[17];
        AppCompatTextView textView = (AppCompatTextView) components[18];
        ConstraintLayout inputContainer = (ConstraintLayout) components[15];
        AppCompatEditText appCompatEditText = (AppCompatEditText) components[16];
        RecyclerView recyclerView = (RecyclerView) components[12];
        AppCompatImageView imageView2 = (AppCompatImageView) components[7];
        NestedScrollView nestedScrollView = (NestedScrollView) components[4];
        LinearLayout linearLayout = (LinearLayout) components[6];
        AppCompatTextView textView2 = (AppCompatTextView) components[8];
        AppCompatButton appCompatButton = (AppCompatButton) components[20];
        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) components[1];
        LinearLayout linearLayout2 = (LinearLayout) components[13];
        AppCompatTextView textView3 = (AppCompatTextView) components[14];
        ConstraintLayout constraintLayout = (ConstraintLayout) components[0];
        TextView view = (TextView) components[3];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) components[5];
        ConstraintLayout view2 = (ConstraintLayout) components[2];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) components[9];
        AppCompatTextView textView4 = (AppCompatTextView) components[10];
        // Clears the binding tags used by mapBindings on the two views this class later works
        // with.
        this.ratingBar.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the field is set by the time the requested rebind
        // attaches it.
        this.mCallback3 = new OnRatingBarChangeListener(this, 3);
        invalidateAll();
    }

    /**
     * The rating bar's value goes to the view model as the trip's rating; with no view model the
     * change is dropped.
     */
    @Override
    public final void _internalCallbackOnRatingChanged(int sourceId, android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        // Read into a local once so the null check and the call use the same reference even if
        // setVariable replaces the field meanwhile.
        ZenraLixViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setRating(rating);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 2, so the listener is attached; after
        // setVariable alone the flags are 1, so this test fails and the rating bar keeps its
        // current listener.
        if ((flags & 2L) != 0L) {
            this.ratingBar.setOnRatingBarChangeListener(this.mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is left, including the initial all-ones value.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. A pending bit 1 is dropped, and executeBindings checks
            // only bit 2.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observables, so field changes never dirty this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 25 is accepted, and its value has to be a ZenraLixViewModel or the cast throws.
        if (25 != variableId) {
            return false;
        }
        this.viewModel = (ZenraLixViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Uses the same id 25 accepted above, telling observers of this binding that the view
        // model changed.
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }
}
