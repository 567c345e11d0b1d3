/*
 * Binds a three-button row inside a LinearLayout to a TripViewModel's tab index, map-visibility
 * level, navigation flag and route-error flag. Observable changes and setViewModel set bits in
 * mDirtyFlags. executeBindings takes a snapshot of those bits and clears them, re-reads only the
 * values whose bits are set, and pushes selection, visibility and click listeners to the views. A
 * click comes back through a ClickHandler into onClick, which turns the handler's slot into the
 * tab index passed to onTabSelected. Bit layout: 0x1 tab index, 0x2 route error, 0x4 map
 * visibility, 0x8 navigation flag, 0x10 view model, 0x20 full rebind, and 0x40/0x80 only during
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import callback.ClickHandler;
import app.sytavia.TripViewModel;
import app.extensions.ViewBindingAdapters;

public final class ButtonGroupBinding extends ViewModelBinding implements ClickHandler.ClickCallback {
    /**
     * Each handler carries a slot number that onClick maps to a tab. firstClick is slot 2,
     * secondClick slot 1 and thirdClick slot 3.
     */
    public final ClickHandler firstClick;
    public final ClickHandler secondClick;
    public final ClickHandler thirdClick;
    /**
     * Bit set of pending updates, read and written only under synchronized(this). Its layout is
     * given at the top of the class.
     */
    public long mDirtyFlags;
    public final LinearLayout rootContainer;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;

    /**
     * Maps exactly four views from the layout, without includes or ID-only views, then delegates
     * to the private constructor.
     */
    public ButtonGroupBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root,
                4, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ButtonGroupBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 4 is the number of local observable slots: 0 tab index, 1 route error, 2 map
        // visibility and 3 navigation flag, matching the updateRegistration calls in
        // executeBindings.
        super(_bindingComponent, _root, 4
                );
        // invalidateAll at the end of the constructor overwrites the -1 with 0x20, so the first
        // binding pass runs from the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag((Object) null);
        this.firstButton = (AppCompatButton) bindings[1];
        this.firstButton.setTag((Object) null);
        this.secondButton = (AppCompatButton) bindings[2];
        this.secondButton.setTag((Object) null);
        this.thirdButton = (AppCompatButton) bindings[3];
        this.thirdButton.setTag((Object) null);
        this.setRootTag(_root);
        // Slots are crossed against the button names: executeBindings gives firstButton
        // secondClick (slot 1, tab 0) and secondButton firstClick (slot 2, tab 1).
        this.firstClick = new ClickHandler(this, 2);
        this.secondClick = new ClickHandler(this, 1);
        this.thirdClick = new ClickHandler(this, 3);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only 0x20 is set, but every mask in executeBindings includes 0x20, so each block
            // runs on the next pass.
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true only when the change marked a bit dirty, which lets ViewDataBinding schedule a
     * rebind. The local field id picks which bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the casts only verify the type of the changed observable
        switch(localFieldId) {
        case 0 :
            ObservableInt secondState = (ObservableInt) object;
            return this.onChangeSecondState(fieldId);
        case 1 :
            LiveData firstState = (LiveData) object;
            return this.onChangeFirstState(fieldId);
        case 2 :
            ObservableInt thirdState = (ObservableInt) object;
            return this.onChangeThirdState(fieldId);
        case 3 :
            LiveData navigationActiveLive = (LiveData) object;
            return this.onChangeIsNavigationActiveLive(fieldId);
        default :
            return false;
        }
    }

    /**
     * Only fieldId 0 dirties the binding, and any other property id is ignored. This handler sets
     * the route-error bit 0x2.
     */
    public final boolean onChangeFirstState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local slot 0, the tab index, by setting bit 0x1.
     */
    public final boolean onChangeSecondState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local slot 2, the map-visibility level, by setting bit 0x4.
     */
    public final boolean onChangeThirdState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles local slot 3, the navigation flag, by setting bit 0x8.
     */
    private boolean onChangeIsNavigationActiveLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _setVarCondition = false;
        // Variable id 25 is the only one this binding accepts. For any other id it returns false
        // and stores nothing.
        if (25 == variableId) {
            this.setViewModel((TripViewModel) variable);
            _setVarCondition =  true;
        }
        return _setVarCondition;
    }

    @Override
    public final void setViewModel(TripViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x10 makes every value block re-read from the new model, because 0x10
            // appears in the 0x31, 0x34 and 0x3a masks.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means changes that arrive during the
            // pass set fresh bits for the next pass, and none are lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TripViewModel viewModel = this.viewModel;
        boolean tabIndexTitle = false;
        boolean mapStateTitle = false;
        boolean firstSelection = false;
        boolean routeErrorTitle = false;
        boolean thirdSelection = false;
        boolean tabIndexView = false;
        boolean secondSelection = false;
        boolean ret = false;
        boolean routeErrorLive = false;
        // 0x3f covers every input bit. The 0x40/0x80 bits are only added further down.
        if ((mDirtyFlags & 0x3fL) != 0L) {
            if ((mDirtyFlags & 0x31L) != 0L) {
                ObservableInt tabIndex = viewModel != null ? viewModel.getTabIndexObservable() : null;
                this.updateRegistration(0, tabIndex);
                // A null model or observable counts as tab 0, so firstButton ends up selected.
                int tab = tabIndex != null ? tabIndex.get() : 0;
                firstSelection = tab == 0;
                thirdSelection = tab == 2;
                tabIndexView = tab == 1;
            }

            if ((mDirtyFlags & 0x34L) != 0L) {
                ObservableInt isMapVisible = viewModel != null ? viewModel.isMapVisible() : null;
                this.updateRegistration(2, isMapVisible);
                // A null map level counts as 0, which hides all three buttons.
                int mapState = isMapVisible != null ? isMapVisible.get() : 0;
                mapStateTitle = mapState >= 3;
                tabIndexTitle = mapState >= 1;
                // The buttons appear in steps. For example, a level of 2 shows firstButton and
                // secondButton and hides thirdButton, and a level of 3 or more shows all three.
                secondSelection = mapState >= 2;
            }

            if ((mDirtyFlags & 0x3aL) != 0L) {
                LiveData isNavigationActiveLive = viewModel != null ? viewModel.isNavigationActiveLive() : null;
                this.updateLiveDataRegistration(3, isNavigationActiveLive);
                ret = ViewDataBinding.safeUnbox(isNavigationActiveLive != null ? (Boolean)isNavigationActiveLive.getValue() : null);
                if ((mDirtyFlags & 0x3aL) != 0L) {
                    if (ret) {
                        // Records the navigation result as 0x80 (active) or 0x40 (inactive) so
                        // that the next step knows whether to read the route error.
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // The route-error LiveData is read and registered only when navigation is active;
        // otherwise routeErrorLive stays false.
        if ((mDirtyFlags & 0x80L) != 0L) {
            LiveData routeErrorLive1 = viewModel != null ? viewModel.getRouteErrorLive() : null;
            this.updateLiveDataRegistration(1, routeErrorLive1);
            routeErrorLive = ViewDataBinding.safeUnbox(routeErrorLive1 != null ? (Boolean)routeErrorLive1.getValue() : null);
        }

        // The container is visible only when navigation is active and the route error is true. For
        // example, active with no error hides it, and an inactive flag hides it whatever the route
        // error holds.
        if ((mDirtyFlags & 0x3aL) != 0L) {
            if (ret) {
                routeErrorTitle = routeErrorLive;
            }
            ViewBindingAdapters.setVisible(this.rootContainer, routeErrorTitle);
        }

        // Exactly one button is selected for tab 0, 1 or 2. Any other tab value leaves all three
        // unselected.
        if ((mDirtyFlags & 0x31L) != 0L) {
            View firstView = this.firstButton;
            Intrinsics.checkNotNull(firstView, "<this>");
            firstView.setSelected(firstSelection);
            View secondView = this.secondButton;
            Intrinsics.checkNotNull(secondView, "<this>");
            secondView.setSelected(tabIndexView);
            View thirdView = this.thirdButton;
            Intrinsics.checkNotNull(thirdView, "<this>");
            thirdView.setSelected(thirdSelection);
        }

        if ((mDirtyFlags & 0x34L) != 0L) {
            ViewBindingAdapters.setVisible(this.firstButton, tabIndexTitle);
            ViewBindingAdapters.setVisible(this.secondButton, secondSelection);
            ViewBindingAdapters.setVisible(this.thirdButton, mapStateTitle);
        }

        // Listeners are attached only on a full rebind, because the handler objects never change.
        if ((mDirtyFlags & 0x20L) != 0L) {
            this.firstButton.setOnClickListener(this.secondClick);
            this.secondButton.setOnClickListener(this.firstClick);
            this.thirdButton.setOnClickListener(this.thirdClick);
        }

    }

    /**
     * Slot 1 selects tab 0, slot 2 tab 1 and slot 3 tab 2. Clicks made before a view model is set,
     * or with an unknown slot, do nothing.
     */
    @Override
    public final void onClick(View control, int clickSlot) {
        TripViewModel viewModel;
        switch (clickSlot) {
        case 1:
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onTabSelected(0);
            }
            break;
        case 2:
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onTabSelected(1);
            }
            break;
        case 3:
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onTabSelected(2);
            }
            break;
        }

    }

}
