/*
 * Binds a grid-style action layout whose container, when clicked, asks the bound MenuViewModel to
 * show a confirmation dialog that cannot be cancelled. The constructor maps the inflated views
 * into slots, clears their tags, creates one ClickHandler and calls invalidateAll. That leaves
 * dirty bit 2 pending, so the next executeBindings attaches the handler to the container.
 * setVariable stores the view model under variable id 25. onClick reads it at click time, so a
 * model set after the listener is attached is still the one used.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ActionCallback;
import com.daltarix.android.library.widget.gridlayout.BoxGridLayout;
import com.lorvonix.R;
import app.dialog.DialogModel;
import app.dialog2.DialogStateHolder;
import callback.ClickHandler;
import app.livedata.ResultLiveData;
import app.menu.MenuViewModel;

public final class ActionButtonBinding extends GridBinding implements ClickHandler.ClickCallback {
    /**
     * View ids that mapBindings resolves into fixed slots: icon_view goes into slot 2 and
     * title_info_text into slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mCallback34;
    /**
     * Pending-change bits: 1 after a view model is set and 2 after invalidateAll; executeBindings
     * acts only on bit 2.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon_view, 2);
        sparseIntArray.put(R.id.title_info_text, 3);
    }

    public ActionButtonBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 4, null, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        super(fVar, view, (BoxGridLayout) objArr[3], (LinearLayout) objArr[1]);
        // Starting at -1 marks every bit dirty until invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1;
        // Tags placed on the layout for data binding's view lookup are cleared once the views are
        // mapped.
        this.container.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // A single ClickHandler wrapping this binding, created before invalidateAll so that
        // executeBindings finds it set.
        this.mCallback34 = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Posts a confirmation dialog to the view model when the button is clicked
    @Override // ClickHandler.ClickCallback
    public final void onClick(View view, int i10) {
        MenuViewModel menuViewModel = this.viewModel;
        // With no view model bound, the click does nothing.
        if (menuViewModel != null) {
            ResultLiveData resultLiveData = menuViewModel.getNotifier();
            DialogStateHolder.DialogStateData dialogStateData = new DialogStateHolder.DialogStateData();
            dialogStateData.setIconRes(2131231257);
            dialogStateData.setTintRes(2131099889);
            // Cancelable and outside-touch are both turned off, leaving the two buttons as the
            // configured ways to close the dialog.
            dialogStateData.setCancelable(false);
            dialogStateData.setOutsideTouch(false);
            dialogStateData.setText(menuViewModel.getResources().getString(2132017720));
            // The positive button carries an ActionCallback built from the view model and the code
            // 3; the negative button is built without a callback.
            dialogStateData.setPositiveButton(DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018142, new ActionCallback(menuViewModel, 3)));
            dialogStateData.setNegativeButton(DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018123));
            // postResult hands the dialog state to whatever observes the notifier instead of
            // showing it here.
            resultLiveData.postResult(dialogStateData);
        }
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made during binding sets
            // new bits for the next pass instead of being lost.
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 (invalidateAll) attaches the listener; a view model change (bit 1) needs no
        // rebind because onClick reads viewModel when clicked.
        if ((j10 & 2) != 0) {
            this.container.setOnClickListener(this.mCallback34);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override // ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Any other variable id is rejected by returning false.
        if (25 == i10) {
            this.viewModel = (MenuViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
