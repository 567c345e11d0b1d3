/*
 * Data-binding class for a settings screen with six radio buttons, a save button, two cards and an
 * included toolbar, all driven by a PreferencesViewModel. setVariable and changes to the model's
 * observables set bits in dirtyFlags. executeBindings then reads only the observables whose bits
 * are set, re-registers them under local slots 0 to 6, and pushes their values into the views and
 * the toolbar. Taps come back through onClick, which flips the model's observables or, for the
 * save button, launches the settings update. The toolbar binding is invalidated, refreshed and
 * given the lifecycle owner together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import navigation.BackListener;
import com.lorvonix.domain.model.NavigationMapType;
import common.BindingAdapters;
import app.extensions.ExecuteExtensionsKt;
import common.TextFormatter;
import callback.ClickHandler;
import app.hilt.fragment.PreferencesViewModel;
import app.hilt.fragment.UpdateSettingsCoroutine;
import app.hilt.fragment.UpdateSettingsErrorCollector;
import app.hilt.fragment.UpdateSettingsSuccessHandler;

/**
 * Implements the click callback so this object can be passed to each ClickHandler, whose number
 * selects a case in onClick.
 */
public final class NavigationMapBinding extends CardPairBinding implements ClickHandler.ClickCallback {
    /**
     * Describes the single included toolbar layout; it is built in the static block and passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the resource ids of views that carry no binding expressions to slots 12 to 19 of the
     * mapBindings array.
     */
    public static final SparseIntArray viewIds;
    public final AppCompatRadioButton firstRadio;
    /**
     * Handlers 1 to 6 go to the radio buttons in order and handler 7 to the save button; each
     * number matches a case in onClick.
     */
    public final ClickHandler clickListener1;
    public final ClickHandler clickListener2;
    public final ClickHandler clickListener3;
    public final ClickHandler clickListener4;
    public final ClickHandler clickListener5;
    public final ClickHandler clickListener6;
    public final ClickHandler clickListener7;
    public final AppCompatRadioButton fourthRadio;
    public final AppCompatRadioButton fifthRadio;
    public final AppCompatRadioButton secondRadio;
    /**
     * Included toolbar. Every pass of this binding also runs the toolbar's bindings, and pending
     * work in the toolbar counts as pending here.
     */
    public final AppToolbarBinding toolbarBinding;
    public final AppCompatRadioButton sixthRadio;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark changes in the observables held in local slots 0 to 6,
     * bit 128 marks a new view model, and bit 256 marks a full rebind. The -1 start value lasts
     * only until the constructor's invalidateAll replaces it. The field is guarded by this
     * object's lock.
     */
    public long dirtyFlags = -1L;
    public final AppCompatRadioButton thirdRadio;

    public NavigationMapBinding(DataBindingComponent context, View root) {
        // mapBindings fills a 20-slot array. Slot 11 receives the included toolbar binding and
        // slots 12 to 19 the views listed in viewIds; the private constructor reads the rest by
        // position.
        this(context, root, ViewDataBinding.mapBindings(context, root, 20, includedLayouts, viewIds));
    }

    private NavigationMapBinding(DataBindingComponent context, View root, Object[] objs) {
        // Slots 10, 6, 8 and 5 go to the superclass, which exposes the button, two cards and title
        // text used below.
        super(context, root, (AppCompatButton) objs[10], (CardView) objs[6], (CardView) objs[8], (AppCompatTextView) objs[5]);
        CardView cardView3 = (CardView) objs[18];
        CardView cardView4 = (CardView) objs[17];
        CardView cardView5 = (CardView) objs[15];
        CardView cardView6 = (CardView) objs[14];
        LinearLayout contentLayout = (LinearLayout) objs[13];
        AppCompatTextView subtitle = (AppCompatTextView) objs[16];
        AppCompatTextView headerText = (AppCompatTextView) objs[12];
        LinearLayout footerLayout = (LinearLayout) objs[19];
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.button.setTag((Object) null);
        this.leftCard.setTag((Object) null);
        this.rightCard.setTag((Object) null);
        AppToolbarBinding appToolbarBinding = (AppToolbarBinding) objs[11];
        this.toolbarBinding = appToolbarBinding;
        // Registering the toolbar as a contained binding makes this binding its container, so the
        // toolbar's rebinds are driven from here.
        setContainedBinding(appToolbarBinding);
        ((ConstraintLayout) objs[0]).setTag((Object) null);
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) objs[1];
        this.firstRadio = appCompatRadioButton;
        appCompatRadioButton.setTag((Object) null);
        AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) objs[2];
        this.secondRadio = appCompatRadioButton2;
        appCompatRadioButton2.setTag((Object) null);
        AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) objs[3];
        this.thirdRadio = appCompatRadioButton3;
        appCompatRadioButton3.setTag((Object) null);
        AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) objs[4];
        this.fourthRadio = appCompatRadioButton4;
        appCompatRadioButton4.setTag((Object) null);
        AppCompatRadioButton appCompatRadioButton5 = (AppCompatRadioButton) objs[7];
        this.fifthRadio = appCompatRadioButton5;
        appCompatRadioButton5.setTag((Object) null);
        AppCompatRadioButton appCompatRadioButton6 = (AppCompatRadioButton) objs[9];
        this.sixthRadio = appCompatRadioButton6;
        appCompatRadioButton6.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        // The handlers must exist before invalidateAll, because its bit 256 is what makes
        // executeBindings attach them.
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    /**
     * Handles changes to the observable in slot 0, the hasChanges flag. Only fieldId 0 sets bit 1;
     * any other id is ignored and returns false.
     */
    public final boolean markDirtyBit0(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 1, the default-theme flag, which sets bit 2.
     */
    public final boolean markDirtyBit1(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 2, the notifications flag, which sets bit 4.
     */
    public final boolean markDirtyBit2(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 3, the title observable, which sets bit 8.
     */
    public final boolean markDirtyBit3(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 4, the Yandex flag, which sets bit 16.
     */
    public final boolean markDirtyBit4(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 5, the Google flag, which sets bit 32.
     */
    public final boolean markDirtyBit5(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers get one answer for both
        // bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 requests a full rebind, including the click listeners.
            dirtyFlags = 256L;
        }
        // The toolbar is invalidated as well, because its title and back listener are set from
        // this binding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot n sets bit 1 << n, so slot 6 sets 64. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return markDirtyBit0(fieldId);
            case 1:
                return markDirtyBit1(fieldId);
            case 2:
                return markDirtyBit2(fieldId);
            case 3:
                return markDirtyBit3(fieldId);
            case 4:
                return markDirtyBit4(fieldId);
            case 5:
                return markDirtyBit5(fieldId);
            case 6: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass sets fresh bits for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreferencesViewModel preferencesViewModel = this.viewModel;
        boolean navigationSectionVisible;
        boolean firstOptionUnchecked;
        BackListener onBack;
        String title;
        boolean yandexSelected;
        boolean googleSelected;
        boolean secondOptionUnchecked;
        boolean secondOptionChecked;
        boolean firstOptionChecked;
        boolean saveButtonEnabled;
        // 511 covers all nine bits. With none set, every value keeps its default and none of the
        // setters below runs.
        if ((511 & dirtyFlags2) != 0) {
            // 385 is 256 + 128 + 1, so this block runs on a full rebind, a new view model, or a
            // hasChanges change. Each mask below follows the same pattern with its own slot bit:
            // 386 for slot 1, 388 for slot 2, and so on up to 448 for slot 6.
            if ((dirtyFlags2 & 385) != 0) {
                androidx.databinding.ObservableBoolean saveButtonEnabledField;
                if (preferencesViewModel != null) {
                    saveButtonEnabledField = preferencesViewModel.getHasChanges();
                } else {
                    saveButtonEnabledField = null;
                }
                // updateRegistration points slot 0 at the current observable, or drops the
                // registration when the model is null, so later changes reach onFieldChange.
                updateRegistration(0, saveButtonEnabledField);
                if (saveButtonEnabledField != null) {
                    saveButtonEnabled = saveButtonEnabledField.get();
                } else {
                    saveButtonEnabled = false;
                }
            } else {
                saveButtonEnabled = false;
            }
            if ((dirtyFlags2 & 386) != 0) {
                androidx.databinding.ObservableBoolean sectionVisibleField;
                if (preferencesViewModel != null) {
                    sectionVisibleField = preferencesViewModel.getDefaultThemeEnabled();
                } else {
                    sectionVisibleField = null;
                }
                updateRegistration(1, sectionVisibleField);
                if (sectionVisibleField != null) {
                    navigationSectionVisible = sectionVisibleField.get();
                } else {
                    navigationSectionVisible = false;
                }
            } else {
                navigationSectionVisible = false;
            }
            if ((dirtyFlags2 & 388) != 0) {
                androidx.databinding.ObservableBoolean firstOptionField;
                if (preferencesViewModel != null) {
                    firstOptionField = preferencesViewModel.getNotificationsEnabled();
                } else {
                    firstOptionField = null;
                }
                updateRegistration(2, firstOptionField);
                if (firstOptionField != null) {
                    firstOptionChecked = firstOptionField.get();
                } else {
                    firstOptionChecked = false;
                }
                // The second radio shows the opposite of the first. With a null model and bit 256
                // set, the first radio becomes unchecked and the second checked.
                firstOptionUnchecked = !firstOptionChecked;
            } else {
                firstOptionChecked = false;
                firstOptionUnchecked = false;
            }
            // A new back listener is built for the current model on a full rebind or a model
            // change. With no model it is null, which clears the toolbar's listener.
            onBack = (dirtyFlags2 & 384) != 0 && preferencesViewModel != null ? new BackListener(preferencesViewModel, 1) : null;
            if ((dirtyFlags2 & 392) != 0) {
                androidx.databinding.ObservableField titleField;
                if (preferencesViewModel != null) {
                    // A new observable wrapping a string resource is created on each such pass and
                    // registered in slot 3.
                    titleField = TextFormatter.toObservableString(preferencesViewModel.getResourceProvider().getString(2132017899));
                } else {
                    titleField = null;
                }
                updateRegistration(3, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags2 & 400) != 0) {
                androidx.databinding.ObservableBoolean yandexField;
                if (preferencesViewModel != null) {
                    yandexField = preferencesViewModel.getYandexNavigationSelected();
                } else {
                    yandexField = null;
                }
                updateRegistration(4, yandexField);
                if (yandexField != null) {
                    yandexSelected = yandexField.get();
                } else {
                    yandexSelected = false;
                }
            } else {
                yandexSelected = false;
            }
            if ((dirtyFlags2 & 416) != 0) {
                androidx.databinding.ObservableBoolean googleField;
                if (preferencesViewModel != null) {
                    googleField = preferencesViewModel.getGoogleNavigationSelected();
                } else {
                    googleField = null;
                }
                updateRegistration(5, googleField);
                if (googleField != null) {
                    googleSelected = googleField.get();
                } else {
                    googleSelected = false;
                }
            } else {
                googleSelected = false;
            }
            if ((dirtyFlags2 & 448) != 0) {
                androidx.databinding.ObservableBoolean secondOptionField;
                if (preferencesViewModel != null) {
                    secondOptionField = preferencesViewModel.getAutoThemeSelected();
                } else {
                    secondOptionField = null;
                }
                updateRegistration(6, secondOptionField);
                if (secondOptionField != null) {
                    secondOptionChecked = secondOptionField.get();
                } else {
                    secondOptionChecked = false;
                }
                // As with the first pair, the sixth radio shows the opposite of the fifth.
                secondOptionUnchecked = !secondOptionChecked;
            } else {
                secondOptionUnchecked = false;
                secondOptionChecked = false;
            }
        } else {
            // Nothing is dirty. These defaults only satisfy definite assignment, since no setter
            // below runs.
            firstOptionChecked = false;
            secondOptionChecked = false;
            navigationSectionVisible = false;
            saveButtonEnabled = false;
            firstOptionUnchecked = false;
            onBack = null;
            title = null;
            googleSelected = false;
            secondOptionUnchecked = false;
            yandexSelected = false;
        }
        if ((dirtyFlags2 & 385) != 0) {
            // The save button is enabled only while hasChanges is true.
            this.button.setEnabled(saveButtonEnabled);
        }
        if ((dirtyFlags2 & 256) != 0) {
            // Listeners are attached only on a full rebind. A new view model alone does not
            // reattach them, and onClick reads the current model on each tap.
            this.button.setOnClickListener(this.clickListener7);
            this.firstRadio.setOnClickListener(this.clickListener1);
            this.secondRadio.setOnClickListener(this.clickListener2);
            this.thirdRadio.setOnClickListener(this.clickListener3);
            this.fourthRadio.setOnClickListener(this.clickListener4);
            this.fifthRadio.setOnClickListener(this.clickListener5);
            this.sixthRadio.setOnClickListener(this.clickListener6);
        }
        if ((dirtyFlags2 & 386) != 0) {
            // The two cards and the title text all take their visibility from
            // getDefaultThemeEnabled.
            BindingAdapters.visible(this.leftCard, navigationSectionVisible);
            BindingAdapters.visible(this.rightCard, navigationSectionVisible);
            BindingAdapters.visible(this.titleText, navigationSectionVisible);
        }
        if ((dirtyFlags2 & 384) != 0) {
            this.toolbarBinding.setOnBackListener(onBack);
        }
        if ((dirtyFlags2 & 392) != 0) {
            this.toolbarBinding.setTitle(title);
        }
        if ((dirtyFlags2 & 388) != 0) {
            this.firstRadio.setChecked(firstOptionChecked);
            this.secondRadio.setChecked(firstOptionUnchecked);
        }
        if ((dirtyFlags2 & 400) != 0) {
            this.thirdRadio.setChecked(yandexSelected);
        }
        if ((dirtyFlags2 & 416) != 0) {
            this.fourthRadio.setChecked(googleSelected);
        }
        if ((dirtyFlags2 & 448) != 0) {
            this.fifthRadio.setChecked(secondOptionChecked);
            this.sixthRadio.setChecked(secondOptionUnchecked);
        }
        // The toolbar's bindings run after its title and back listener are set, so it applies them
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included toolbar observes with the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 25 is accepted. It sets bit 128, which falls inside every model mask,
        // so all model-derived values are recomputed.
        if (25 != variableId) {
            return false;
        }
        this.viewModel = (PreferencesViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts = layouts;
        // The include sits under root slot 0, fills slot 11, and uses the given layout resource.
        layouts.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{11}, new int[]{2131558596});
        SparseIntArray spa = new SparseIntArray();
        viewIds = spa;
        spa.put(2131362950, 12);
        spa.put(2131362640, 13);
        spa.put(2131362054, 14);
        spa.put(2131362053, 15);
        spa.put(2131362949, 16);
        spa.put(2131362052, 17);
        spa.put(2131362051, 18);
        spa.put(2131363021, 19);
    }

    @Override
    public final void onClick(View view, int i) {
        switch (i) {
            case 1: {
                PreferencesViewModel preferencesViewModel = this.viewModel;
                if (preferencesViewModel != null) {
                    androidx.databinding.ObservableBoolean firstOption = preferencesViewModel.getNotificationsEnabled();
                    // Setting the flag fires its observable, which sets bit 4 and refreshes both
                    // the first and second radios on the next pass.
                    if (!firstOption.get()) {
                        firstOption.set(true);
                        preferencesViewModel.updateHasChanges();
                    }
                }
                break;
            }
            case 2: {
                PreferencesViewModel preferencesViewModel = this.viewModel;
                if (preferencesViewModel != null) {
                    androidx.databinding.ObservableBoolean firstOption = preferencesViewModel.getNotificationsEnabled();
                    if (firstOption.get()) {
                        firstOption.set(false);
                        preferencesViewModel.updateHasChanges();
                    }
                }
                break;
            }
            case 3: {
                PreferencesViewModel preferencesViewModel = this.viewModel;
                if (preferencesViewModel != null) {
                    androidx.databinding.ObservableBoolean yandex = preferencesViewModel.getYandexNavigationSelected();
                    if (!yandex.get()) {
                        yandex.set(true);
                        // Clearing Google keeps the two provider flags exclusive. Both observables
                        // fire, so the third and fourth radios are both refreshed.
                        preferencesViewModel.getGoogleNavigationSelected().set(false);
                        preferencesViewModel.updateHasChanges();
                    }
                }
                break;
            }
            case 4: {
                PreferencesViewModel preferencesViewModel = this.viewModel;
                if (preferencesViewModel != null) {
                    androidx.databinding.ObservableBoolean google = preferencesViewModel.getGoogleNavigationSelected();
                    if (!google.get()) {
                        google.set(true);
                        preferencesViewModel.getYandexNavigationSelected().set(false);
                        preferencesViewModel.updateHasChanges();
                    }
                }
                break;
            }
            case 5: {
                PreferencesViewModel preferencesViewModel = this.viewModel;
                if (preferencesViewModel != null) {
                    androidx.databinding.ObservableBoolean secondOption = preferencesViewModel.getAutoThemeSelected();
                    if (!secondOption.get()) {
                        secondOption.set(true);
                        preferencesViewModel.updateHasChanges();
                    }
                }
                break;
            }
            case 6: {
                PreferencesViewModel preferencesViewModel = this.viewModel;
                if (preferencesViewModel != null) {
                    androidx.databinding.ObservableBoolean secondOption = preferencesViewModel.getAutoThemeSelected();
                    if (secondOption.get()) {
                        secondOption.set(false);
                        preferencesViewModel.updateHasChanges();
                    }
                }
                break;
            }
            case 7: {
                PreferencesViewModel preferencesViewModel = this.viewModel;
                if (preferencesViewModel != null) {
                    String navigationType;
                    // The saved type is Google when that flag is set and Yandex otherwise,
                    // including when neither flag is set.
                    if (preferencesViewModel.getGoogleNavigationSelected().get()) {
                        navigationType = NavigationMapType.NAVIGATION_GOOGLE.getType();
                    } else {
                        navigationType = NavigationMapType.NAVIGATION_YANDEX.getType();
                    }
                    // Runs the update coroutine with the chosen type, and passes success and error
                    // handlers built on the same model.
                    ExecuteExtensionsKt.executeWithDefaults$default(preferencesViewModel, new UpdateSettingsCoroutine(preferencesViewModel, navigationType, null), new UpdateSettingsSuccessHandler(preferencesViewModel, null), new UpdateSettingsErrorCollector(preferencesViewModel, null), null, false, 24);
                }
                break;
            }
            default:
                break;
        }
    }
}
