/*
 * Binds a settings form of two radio groups, two URL inputs and two buttons, plus an included
 * toolbar, to a ProgressViewModel, and routes the form's events back into it. Observable fields of
 * the view model are registered in slots 0 to 6, and each change sets a bit in mDirtyFlags;
 * executeBindings then refreshes only the views whose masks match. Radio selections set
 * firstProgress or secondProgress, typed text updates url1Field or url2Field and a matching
 * validity flag, and those two flags decide whether the second button is enabled. Clicking that
 * button turns the progress values into endpoint strings and passes them to EndpointConfig.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.generated.callback.CheckedChangeHandler;
import callback.ClickHandler;
import app.binding.generated.callback.TextChangeHandler;
import app.endpoints.EndpointConfig;
import app.extensions.GenericExtensionsKt;
import app.preferences.LocalStorage;
import app.progress.ProgressViewModel;
import app.resources.ResourceProvider;

public final class OptionsFormBinding extends RadioChoiceBinding implements callback.ClickHandler.ClickCallback, app.binding.generated.callback.CheckedChangeHandler.CheckedChangeCallback, app.binding.generated.callback.TextChangeHandler.TextChangeCallback  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes one toolbar layout whose binding mapBindings places in slot
        // 11 of the 22-entry bindings array; slots 12 to 21 come from sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{11}, new int[]{2131558596});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362681, 12);
        sViewsWithIds.put(2131362682, 13);
        sViewsWithIds.put(2131362685, 14);
        sViewsWithIds.put(2131362683, 15);
        sViewsWithIds.put(2131362684, 16);
        sViewsWithIds.put(2131362675, 17);
        sViewsWithIds.put(2131362676, 18);
        sViewsWithIds.put(2131362679, 19);
        sViewsWithIds.put(2131362677, 20);
        sViewsWithIds.put(2131362678, 21);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-rebind
     * bit 0x100. Bits 0x1 to 0x40 follow registration slots 0 to 6, and 0x80 marks a new view
     * model.
     */
    public long mDirtyFlags = -1;
    // views
    public final app.binding.AppToolbarBinding mboundView0;
    public final RadioGroup typeGroup;
    public final TextInputLayout value1Url;
    public final AppCompatEditText value1Url2;
    public final RadioGroup modeGroup;
    public final TextInputLayout value2Url;
    public final AppCompatEditText value2Url2;
    // listeners
    public final ClickHandler secondButtonClick;
    public final CheckedChangeHandler modeGroupChange;
    public final CheckedChangeHandler typeGroupChange;
    public final ClickHandler firstButtonClick;
    public final TextChangeHandler value2UrlTextChange;
    public final TextChangeHandler value1UrlTextChange;
    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // The included toolbar binding gets the same owner, so it can observe LiveData under this
        // form's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    public OptionsFormBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OptionsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[10]
            , (AppCompatButton) bindings[9]
            , (AppCompatRadioButton) bindings[6]
            , (AppCompatRadioButton) bindings[2]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (app.binding.AppToolbarBinding) bindings[11];
        // Registering the toolbar as a contained binding ties its rebinds to this parent binding.
        setContainedBinding(this.mboundView0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.typeGroup = (RadioGroup) bindings[1];
        this.typeGroup.setTag(null);
        this.value1Url = (TextInputLayout) bindings[3];
        this.value1Url.setTag(null);
        this.value1Url2 = (AppCompatEditText) bindings[4];
        this.value1Url2.setTag(null);
        this.modeGroup = (RadioGroup) bindings[5];
        this.modeGroup.setTag(null);
        this.value2Url = (TextInputLayout) bindings[7];
        this.value2Url.setTag(null);
        this.value2Url2 = (AppCompatEditText) bindings[8];
        this.value2Url2.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        setRootTag(root);
        // The handlers are created once here and attached only when executeBindings sees the
        // full-rebind bit; the same objects are reused on every later full rebind.
        secondButtonClick = new ClickHandler(this, 5);
        modeGroupChange = new CheckedChangeHandler(this, 3);
        typeGroupChange = new CheckedChangeHandler(this, 1);
        firstButtonClick = new ClickHandler(this, 6);
        value2UrlTextChange = new TextChangeHandler(this, 4);
        value1UrlTextChange = new TextChangeHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The included toolbar is invalidated as well, so its bindings rerun together with
            // this form's.
            mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this form as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            this.viewModel = (ProgressViewModel) variable;
            synchronized(this) {
                // 0x80 is in every mask used in executeBindings (0x181, 0x180, 0x184, 0x188,
                // 0x190, 0x1a2, 0x1c0), so a new view model makes the next pass re-read every
                // field and re-register each observable it reaches.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(25);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration in executeBindings: 0 toolbar
        // title, 1 firstUrlValid, 2 url1Field, 3 firstComplete, 4 secondComplete, 5
        // secondUrlValid, 6 url2Field. Each sets bit 1 shifted left by its slot, and only when
        // fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarTitle(fieldId);
            case 1 :
                return onChangeViewModelFirstUrlValid(fieldId);
            case 2 :
                return onChangeViewModelUrl1(fieldId);
            case 3 :
                return onChangeViewModelFirstComplete(fieldId);
            case 4 :
                return onChangeViewModelSecondComplete(fieldId);
            case 5 :
                return onChangeViewModelSecondUrlValid(fieldId);
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelToolbarTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondComplete(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUrl1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstComplete(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondUrlValid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstUrlValid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a field that changes during this
            // pass sets new bits for a later pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        ProgressViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelSecondComplete = null;
        boolean viewModelSecondUrlValidGet = false;
        ObservableField<java.lang.String> viewModelToolbarTitleField = null;
        ObservableBoolean viewModelFirstComplete = null;
        ObservableField<java.lang.String> viewModelUrl2Field = null;
        java.lang.String viewModelUrl1 = null;
        ObservableField<java.lang.String> viewModelUrl1Field = null;
        java.lang.String viewModelUrl2 = null;
        ObservableBoolean viewModelSecondUrlValid = null;
        ObservableBoolean viewModelFirstUrlValid = null;
        java.lang.String viewModelToolbarTitle = null;
        boolean viewModelConfirmReady = false;
        java.lang.String viewModelUrl2FieldGet = null;
        java.lang.String viewModelUrl1FieldGet = null;
        boolean viewModelSecondCompleteGet = false;
        boolean viewModelFirstUrlValidGet = false;
        boolean viewModelFirstCompleteGet = false;

        // 0x1ff covers the nine stored bits; 0x200 and 0x400 are never kept in mDirtyFlags and are
        // only added to the local copy below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Runs for a full rebind, a new view model or a change of the title field in slot 0.
            // The title comes from a string resource through the view model's analytics provider
            // and is wrapped as an observable field before being registered.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read GenericExtensionsKt.toObservableString(viewModel.analytics.getString(2132017440))
                        viewModelToolbarTitleField = GenericExtensionsKt.toObservableString(viewModel.analytics.getString(2132017440));
                    }
                    updateRegistration(0, viewModelToolbarTitleField);


                    if (viewModelToolbarTitleField != null) {
                        viewModelToolbarTitle = viewModelToolbarTitleField.get();
                    }
            }
            // url1 and url2 are plain fields rather than observables, so they are re-read only on
            // a full rebind or a new view model; later changes to them do not refresh the inputs.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url2
                        viewModelUrl2 = viewModel.url2;
                        // read viewModel.url1
                        viewModelUrl1 = viewModel.url1;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url1Field
                        viewModelUrl1Field = viewModel.url1Field;
                    }
                    updateRegistration(2, viewModelUrl1Field);


                    if (viewModelUrl1Field != null) {
                        viewModelUrl1FieldGet = viewModelUrl1Field.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstComplete
                        viewModelFirstComplete = viewModel.getFirstComplete();
                    }
                    updateRegistration(3, viewModelFirstComplete);


                    if (viewModelFirstComplete != null) {
                        viewModelFirstCompleteGet = viewModelFirstComplete.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondComplete
                        viewModelSecondComplete = viewModel.getSecondComplete();
                    }
                    updateRegistration(4, viewModelSecondComplete);


                    if (viewModelSecondComplete != null) {
                        viewModelSecondCompleteGet = viewModelSecondComplete.get();
                    }
            }
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondUrlValid
                        viewModelSecondUrlValid = viewModel.getSecondUrlValid();
                    }
                    updateRegistration(5, viewModelSecondUrlValid);


                    if (viewModelSecondUrlValid != null) {
                        viewModelSecondUrlValidGet = viewModelSecondUrlValid.get();
                    }
                // Records which branch of the confirm expression is needed: 0x400 when
                // secondUrlValid is true, 0x200 when it is false.
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(viewModelSecondUrlValidGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url2Field
                        viewModelUrl2Field = viewModel.url2Field;
                    }
                    updateRegistration(6, viewModelUrl2Field);


                    if (viewModelUrl2Field != null) {
                        viewModelUrl2FieldGet = viewModelUrl2Field.get();
                    }
            }
        }
        // firstUrlValid is only read while secondUrlValid is set
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstUrlValid
                    viewModelFirstUrlValid = viewModel.getFirstUrlValid();
                }
                // Slot 1 is registered only on this branch, so while secondUrlValid stays false
                // the slot keeps whatever firstUrlValid it last registered, or none.
                updateRegistration(1, viewModelFirstUrlValid);


                if (viewModelFirstUrlValid != null) {
                    viewModelFirstUrlValidGet = viewModelFirstUrlValid.get();
                }
        }

        // Example: secondUrlValid true and firstUrlValid true give true and enable the second
        // button; secondUrlValid false gives false without reading firstUrlValid, whatever its
        // value.
        if ((dirtyFlags & 0x1a2L) != 0) {

                // read viewModel.secondUrlValid ? viewModel.firstUrlValid : false
                viewModelConfirmReady = ((viewModelSecondUrlValidGet) ? (viewModelFirstUrlValidGet) : (false));
        }
        // The listeners are attached only when the full-rebind bit is set, which invalidateAll
        // does.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstButton.setOnClickListener(firstButtonClick);
            this.secondButton.setOnClickListener(secondButtonClick);
            this.typeGroup.setOnCheckedChangeListener(typeGroupChange);
            adapters.TextBindingAdapters.setTextWatcher(this.value1Url2, value1UrlTextChange, null);
            this.modeGroup.setOnCheckedChangeListener(modeGroupChange);
            adapters.TextBindingAdapters.setTextWatcher(this.value2Url2, value2UrlTextChange, null);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            this.secondButton.setEnabled(viewModelConfirmReady);
        }
        // 0x1 is set when the title field itself changes, so a new title string reaches the
        // toolbar without a full rebind.
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView0.setTitle(viewModelToolbarTitle);
        }
        // value1Url is enabled by firstComplete and value2Url by secondComplete; with no view
        // model both flags stay false and both layouts are disabled.
        if ((dirtyFlags & 0x188L) != 0) {
            this.value1Url.setEnabled(viewModelFirstCompleteGet);
        }
        // The first input shows url2 and the second shows url1, matching onTextChanged, where id 2
        // (the first input) writes url2Field and id 4 writes url1Field.
        if ((dirtyFlags & 0x180L) != 0) {
            adapters.TextBindingAdapters.setText(this.value1Url2, viewModelUrl2);
            adapters.TextBindingAdapters.setText(this.value2Url2, viewModelUrl1);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.value2Url.setEnabled(viewModelSecondCompleteGet);
        }
        // The radio labels follow the typed text: typing into the second input sets url1Field and
        // so relabels firstRadio, the custom choice that onCheckedChanged maps to 101.
        if ((dirtyFlags & 0x184L) != 0) {
            adapters.TextBindingAdapters.setText(this.firstRadio, viewModelUrl1FieldGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            adapters.TextBindingAdapters.setText(this.secondRadio, viewModelUrl2FieldGet);
        }
        // Runs the included toolbar's pending bindings in this same pass, after its title was set
        // above.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    @Override
    public final void onClick(View view, int id) {
        // Id 6 resets the view model and id 5 applies the endpoints; other ids, or a null view
        // model, do nothing.
        if (id != 5) {
            if (id == 6) {
                ProgressViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.reset();
                }
            }
        } else {
            ProgressViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                int secondProgress = viewModel.secondProgress;
                LocalStorage localStorage = viewModel.getLocalStorage();
                ResourceProvider analytics = viewModel.analytics;
                java.lang.String secondUrl;
                // Radio positions 0 to 4 pick a preset string; any other value, including 101 from
                // the custom radio and -1 from a cleared group, takes the typed url1Field text and
                // also saves it through LocalStorage.setUrl1.
                switch (secondProgress) {
                    case 0 :
                        secondUrl = analytics.getString(2132017478);
                        break;
                    case 1 :
                        secondUrl = analytics.getString(2132017479);
                        break;
                    case 2 :
                        secondUrl = analytics.getString(2132017482);
                        break;
                    case 3 :
                        secondUrl = analytics.getString(2132017480);
                        break;
                    case 4 :
                        secondUrl = analytics.getString(2132017481);
                        break;
                    default :
                        // custom value typed by the user
                        ObservableField<java.lang.String> url1Field = viewModel.url1Field;
                        localStorage.setUrl1(GenericExtensionsKt.getStringOrEmpty(url1Field));
                        secondUrl = GenericExtensionsKt.getStringOrEmpty(url1Field);
                        break;
                }
                int firstProgress = viewModel.firstProgress;
                java.lang.String firstUrl;
                // Same scheme keyed on firstProgress: 100 from the custom radio, or -1, falls to
                // the typed url2Field text, which is also saved through setUrl2.
                switch (firstProgress) {
                    case 0 :
                        firstUrl = analytics.getString(2132018031);
                        break;
                    case 1 :
                        firstUrl = analytics.getString(2132018032);
                        break;
                    case 2 :
                        firstUrl = analytics.getString(2132018035);
                        break;
                    case 3 :
                        firstUrl = analytics.getString(2132018033);
                        break;
                    case 4 :
                        firstUrl = analytics.getString(2132018034);
                        break;
                    default :
                        // custom value typed by the user
                        ObservableField<java.lang.String> url2Field = viewModel.url2Field;
                        localStorage.setUrl2(GenericExtensionsKt.getStringOrEmpty(url2Field));
                        firstUrl = GenericExtensionsKt.getStringOrEmpty(url2Field);
                        break;
                }
                // The third endpoint is also keyed on firstProgress, with its own preset list and
                // no custom value: anything outside 0 to 4 gives an empty string. Example:
                // firstProgress 2 picks the case-2 string of both the firstUrl and thirdUrl lists.
                int thirdProgress = viewModel.firstProgress;
                java.lang.String thirdUrl;
                switch (thirdProgress) {
                    case 0 :
                        thirdUrl = analytics.getString(2132017574);
                        break;
                    case 1 :
                        thirdUrl = analytics.getString(2132017575);
                        break;
                    case 2 :
                        thirdUrl = analytics.getString(2132017578);
                        break;
                    case 3 :
                        thirdUrl = analytics.getString(2132017576);
                        break;
                    case 4 :
                        thirdUrl = analytics.getString(2132017577);
                        break;
                    default :
                        thirdUrl = "";
                        break;
                }
                // The arguments go in the order secondUrl, firstUrl, thirdUrl. endpointsApplied is
                // set to TRUE only after that, through LiveData's main-thread setValue, which a
                // click callback satisfies.
                EndpointConfig.INSTANCE.setEndpoints(secondUrl, firstUrl, thirdUrl);
                viewModel.endpointsApplied.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Id 1 (typeGroup) sets firstProgress and id 3 (modeGroup) secondProgress: the custom-url radio
     * gives 100 (first) or 101 (second), any other radio its position in the group, which picks the
     * preset endpoint on apply. A cleared group (no radio) gives -1. A null view model does nothing.
     */
    @Override
    public final void onCheckedChanged(int sourceId, RadioGroup group, int checkedId) {
        ProgressViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            // indexOfChild counts every child of the group, not only radio buttons, so any
            // non-radio view placed before a radio shifts its value. These values are what the
            // switches in onClick and the 100 and 101 checks in onTextChanged read.
            viewModel.setFirstProgress(checkedId == this.secondRadio.getId() ? 100 : group.indexOfChild(group.findViewById(checkedId)));
        } else if (sourceId == 3) {
            viewModel.setSecondProgress(checkedId == this.firstRadio.getId() ? 101 : group.indexOfChild(group.findViewById(checkedId)));
        }
    }

    @Override
    public final void onTextChanged(int id, java.lang.CharSequence sequence) {
        // Id 2 comes from the first input and fills url2Field and firstUrlValid; id 4 comes from
        // the second input and fills url1Field and secondUrlValid. With a null view model the text
        // is ignored.
        if (id != 2) {
            if (id == 4) {
                ProgressViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // prepend a scheme when the input has none
                    java.lang.String value = sequence.length() == 0 ? new java.lang.String()
                            : sequence.toString().startsWith("http") ? sequence.toString() : "http://" + sequence;
                    ObservableField<java.lang.String> url1Field = viewModel.url1Field;
                    url1Field.set(value);
                    // secondUrlValid is true only if, at the moment of typing, modeGroup's custom
                    // radio (101) is selected and the text is a valid URL; setting it dirties slot
                    // 5 and so re-evaluates the second button's enabled state.
                    viewModel.getSecondUrlValid().set(viewModel.secondProgress == 101 && URLUtil.isValidUrl(url1Field.get()));
                }
            }
        } else {
            ProgressViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // prepend a scheme when the input has none
                java.lang.String value = sequence.length() == 0 ? new java.lang.String()
                        : sequence.toString().startsWith("http") ? sequence.toString() : "http://" + sequence;
                ObservableField<java.lang.String> url2Field = viewModel.url2Field;
                url2Field.set(value);
                // firstUrlValid needs firstProgress 100 from typeGroup's custom radio. Setting it
                // dirties slot 1 only once that slot is registered, which happens only on the
                // secondUrlValid-true branch of executeBindings.
                viewModel.getFirstUrlValid().set(viewModel.firstProgress == 100 && URLUtil.isValidUrl(url2Field.get()));
            }
        }
    }
}
