/*
 * Binds a legal-information view model to five arrow card buttons and an included toolbar. Each of
 * the view model's five legal-text observable fields and a toolbar title drives one dirty bit in
 * mDirtyFlags. Field-change callbacks and setVariable set bits; executeBindings snapshots and
 * clears them, re-reads only the fields whose bits are set, re-registers observers for those
 * fields, and pushes text and visibility into the matching button or toolbar. The toolbar's own
 * binding is invalidated, given the lifecycle owner and executed along with this one, and its
 * pending work counts toward hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonix.widget.button.ArrowCardButton;

import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import legalinfo.LegalInfoViewModel;
import legalinfo.ViewActionRunner;

public final class ActionButtonsBinding extends CardButtonsBinding  {

    /**
     * Describes the one included toolbar layout: which binding slot it fills and where it sits
     * under the root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 8 binding slots that mapBindings fills; the include is declared under
        // slot 0, the root ConstraintLayout, and its binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = new String[]{"layout_app_toolbar"};
        int[] indexes = new int[]{6};
        int[] layoutIds = new int[]{2131558596};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        // Maps a view id that has no binding expression to slot 7, the text view handed to the
        // superclass last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362155, 7);
    }

    /**
     * Pending-update bits: 1 third legal text, 2 fourth, 4 first, 8 title, 16 fifth, 32 second, 64
     * view model replaced, 128 full invalidate. It starts at -1, but invalidateAll in the
     * constructor replaces that with 128.
     */
    public long mDirtyFlags;
    /**
     * Binding of the included toolbar layout; this class feeds it a title and a back listener and
     * runs its bindings after its own.
     */
    public final AppToolbarBinding toolbarBinding;

    public ActionButtonsBinding(DataBindingComponent component, View bindingRoot) {
        // mapBindings walks the inflated views once and returns an 8-slot array: slot 0 is the
        // root, slots 1 to 5 are the card buttons, slot 6 is the toolbar binding and slot 7 is the
        // id-mapped text view.
        this(component, bindingRoot, mapBindings(component, bindingRoot, 8, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent component, View bindingRoot, Object[] bindings) {
        super(component, bindingRoot,
                (ArrowCardButton) bindings[4],
                (ArrowCardButton) bindings[5],
                (ArrowCardButton) bindings[2],
                (ArrowCardButton) bindings[3],
                (ArrowCardButton) bindings[1],
                (AppCompatTextView) bindings[7]);
        mDirtyFlags = -1L;
        // Clears the tags the layout used to mark these views for mapBindings, now that they are
        // held in fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.toolbarBinding = (AppToolbarBinding)bindings[6];
        // Marks this binding as the toolbar binding's container.
        this.setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(bindingRoot);
        // Overwrites the initial -1 with bit 128 so the first executeBindings refreshes every
        // view.
        this.invalidateAll();
    }

    /**
     * Handles changes of the observable in registration slot 1, the fourth legal text. Only a
     * whole-value change (field id 0) sets bit 2 and returns true; any other id is ignored.
     */
    public final boolean onChangeViewModelBody(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 4 handler: marks the fifth legal text dirty with bit 16.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0 handler: marks the third legal text dirty with bit 1.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Bits are snapshotted and cleared under the lock, so a change reported while views are
        // being updated sets fresh bits and is kept for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LegalInfoViewModel viewModel = this.viewModel;
        boolean viewModelFirstLegalTextHasText;
        String viewModelFifthLegalTextString;
        boolean viewModelFifthLegalTextHasText;
        String viewModelFirstLegalTextString;
        String viewModelThirdLegalTextString;
        String viewModelToStringTitleString;
        String viewModelSecondLegalTextString;
        ViewActionRunner dismissActionViewModel;
        String viewModelFourthLegalTextString;
        boolean viewModelThirdLegalTextHasText;
        boolean viewModelSecondLegalTextHasText;
        boolean viewModelFourthLegalTextHasText;
        // Every bit from 1 to 128 falls in 255. With none set, all values take the defaults below,
        // and since each later mask also misses, no view is touched.
        if ((dirtyFlags & 255L) != 0L) {
            // The dismiss action has no observable of its own, so it is re-read only when the view
            // model was replaced (64) or everything was invalidated (128); with a null view model
            // it stays null.
            if ((dirtyFlags & 192L) != 0L && viewModel != null) {
                dismissActionViewModel = viewModel.dismissAction;
            } else {
                dismissActionViewModel = null;
            }

            // Each field block tests its own bit plus 192, e.g. 193 = 1 | 64 | 128 for the third
            // legal text. The block reads the field from the current view model, or uses null when
            // there is none.
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField viewModelThirdLegalTextObservableField;
                if (viewModel != null) {
                    viewModelThirdLegalTextObservableField = viewModel.thirdLegalText;
                } else {
                    viewModelThirdLegalTextObservableField = null;
                }

                // Re-points observer slot 0 at the field the view model now holds, replacing the
                // listener on any previous one; a null field just clears the slot.
                this.updateRegistration(0, viewModelThirdLegalTextObservableField);
                if (viewModelThirdLegalTextObservableField != null) {
                    viewModelThirdLegalTextString = (String)viewModelThirdLegalTextObservableField.get();
                } else {
                    viewModelThirdLegalTextString = null;
                }

                // Visibility depends only on non-null, so an empty string still counts as text.
                viewModelThirdLegalTextHasText = viewModelThirdLegalTextString != null;
            } else {
                viewModelThirdLegalTextString = null;
                viewModelThirdLegalTextHasText = false;
            }

            // Same steps for the fourth legal text, on slot 1 and bit 2.
            if ((dirtyFlags & 194L) != 0L) {
                ObservableField viewModelFourthLegalTextObservableField;
                if (viewModel != null) {
                    viewModelFourthLegalTextObservableField = viewModel.fourthLegalText;
                } else {
                    viewModelFourthLegalTextObservableField = null;
                }

                this.updateRegistration(1, viewModelFourthLegalTextObservableField);
                if (viewModelFourthLegalTextObservableField != null) {
                    viewModelFourthLegalTextString = (String)viewModelFourthLegalTextObservableField.get();
                } else {
                    viewModelFourthLegalTextString = null;
                }

                viewModelFourthLegalTextHasText = viewModelFourthLegalTextString != null;
            } else {
                viewModelFourthLegalTextString = null;
                viewModelFourthLegalTextHasText = false;
            }

            // First legal text: slot 2, bit 4.
            if ((dirtyFlags & 196L) != 0L) {
                ObservableField viewModelFirstLegalTextObservableField;
                if (viewModel != null) {
                    viewModelFirstLegalTextObservableField = viewModel.firstLegalText;
                } else {
                    viewModelFirstLegalTextObservableField = null;
                }

                this.updateRegistration(2, viewModelFirstLegalTextObservableField);
                if (viewModelFirstLegalTextObservableField != null) {
                    viewModelFirstLegalTextString = (String)viewModelFirstLegalTextObservableField.get();
                } else {
                    viewModelFirstLegalTextString = null;
                }

                viewModelFirstLegalTextHasText = viewModelFirstLegalTextString != null;
            } else {
                viewModelFirstLegalTextString = null;
                viewModelFirstLegalTextHasText = false;
            }

            // The title is a resource string, not a view model field; it is wrapped with
            // TextFormatter.toObservableString and registered on slot 3, so bit 8 from that slot
            // also refreshes it.
            if ((dirtyFlags & 200L) != 0L) {
                ObservableField viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = TextFormatter.toObservableString(viewModel.getResources().getString(2132017582));
                } else {
                    viewModelTitle = null;
                }

                this.updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelToStringTitleString = (String)viewModelTitle.get();
                } else {
                    viewModelToStringTitleString = null;
                }
            } else {
                viewModelToStringTitleString = null;
            }

            // Fifth legal text: slot 4, bit 16.
            if ((dirtyFlags & 208L) != 0L) {
                ObservableField viewModelFifthLegalTextObservableField;
                if (viewModel != null) {
                    viewModelFifthLegalTextObservableField = viewModel.fifthLegalText;
                } else {
                    viewModelFifthLegalTextObservableField = null;
                }

                this.updateRegistration(4, viewModelFifthLegalTextObservableField);
                if (viewModelFifthLegalTextObservableField != null) {
                    viewModelFifthLegalTextString = (String)viewModelFifthLegalTextObservableField.get();
                } else {
                    viewModelFifthLegalTextString = null;
                }

                viewModelFifthLegalTextHasText = viewModelFifthLegalTextString != null;
            } else {
                viewModelFifthLegalTextString = null;
                viewModelFifthLegalTextHasText = false;
            }

            // Second legal text: slot 5, bit 32.
            if ((dirtyFlags & 224L) != 0L) {
                ObservableField viewModelSecondLegalTextObservableField;
                if (viewModel != null) {
                    viewModelSecondLegalTextObservableField = viewModel.secondLegalText;
                } else {
                    viewModelSecondLegalTextObservableField = null;
                }

                this.updateRegistration(5, viewModelSecondLegalTextObservableField);
                if (viewModelSecondLegalTextObservableField != null) {
                    viewModelSecondLegalTextString = (String)viewModelSecondLegalTextObservableField.get();
                } else {
                    viewModelSecondLegalTextString = null;
                }

                viewModelSecondLegalTextHasText = viewModelSecondLegalTextString != null;
            } else {
                viewModelSecondLegalTextHasText = false;
                viewModelSecondLegalTextString = null;
            }
        } else {
            // No relevant bit is set: every value is defaulted only for definite assignment, and
            // no later block runs.
            viewModelSecondLegalTextHasText = false;
            viewModelThirdLegalTextHasText = false;
            viewModelSecondLegalTextString = null;
            viewModelFourthLegalTextHasText = false;
            viewModelFourthLegalTextString = null;
            viewModelThirdLegalTextString = null;
            viewModelFirstLegalTextString = null;
            dismissActionViewModel = null;
            viewModelFifthLegalTextString = null;
            viewModelFirstLegalTextHasText = false;
            viewModelFifthLegalTextHasText = false;
            viewModelToStringTitleString = null;
        }

        // Buttons show the fields in this order: first button the fourth text, second the fifth,
        // third the second, fourth the third, fifth the first. Each apply block uses the same mask
        // as its read block, so a value is applied exactly when it was re-read.
        if ((dirtyFlags & 194L) != 0L) {
            ViewBindingAdapters.setVisible(this.firstButton, viewModelFourthLegalTextHasText);
            this.firstButton.setButtonText(viewModelFourthLegalTextString);
        }

        if ((dirtyFlags & 208L) != 0L) {
            ViewBindingAdapters.setVisible(this.secondButton, viewModelFifthLegalTextHasText);
            this.secondButton.setButtonText(viewModelFifthLegalTextString);
        }

        if ((dirtyFlags & 224L) != 0L) {
            ViewBindingAdapters.setVisible(this.thirdButton, viewModelSecondLegalTextHasText);
            this.thirdButton.setButtonText(viewModelSecondLegalTextString);
        }

        if ((dirtyFlags & 193L) != 0L) {
            ViewBindingAdapters.setVisible(this.fourthButton, viewModelThirdLegalTextHasText);
            this.fourthButton.setButtonText(viewModelThirdLegalTextString);
        }

        if ((dirtyFlags & 196L) != 0L) {
            ViewBindingAdapters.setVisible(this.fifthButton, viewModelFirstLegalTextHasText);
            this.fifthButton.setButtonText(viewModelFirstLegalTextString);
        }

        // Set only on view model replacement or full invalidation; a change to a single legal text
        // leaves the toolbar's listener untouched.
        if ((dirtyFlags & 192L) != 0L) {
            this.toolbarBinding.setOnBackListener(dismissActionViewModel);
        }

        if ((dirtyFlags & 200L) != 0L) {
            this.toolbarBinding.setTitle(viewModelToStringTitleString);
        }

        // Runs the toolbar binding's pending updates after its title and listener have been set,
        // so they land in the same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Slot 2 handler: marks the first legal text dirty with bit 4.
     */
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 3 handler: marks the title dirty with bit 8.
     */
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar alone also makes this binding report pending.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 128 already selects every block and older bits
            // would add nothing.
            this.mDirtyFlags = 128L;
        }

        // Invalidates the toolbar too, since its title and back listener come from here.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        // Dispatches by observer slot: 0 third legal text, 1 fourth, 2 first, 3 title, 4 fifth, 5
        // second. The result tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) observable;
                changed = this.onChangeViewModel(fieldId);
                break;
            }
            case 1: {
                ObservableField field = (ObservableField) observable;
                changed = this.onChangeViewModelBody(fieldId);
                break;
            }
            case 2: {
                ObservableField field = (ObservableField) observable;
                changed = this.onChangeViewModelFlag(fieldId);
                break;
            }
            case 3: {
                ObservableField field = (ObservableField) observable;
                changed = this.onChangeViewModelSubtitle(fieldId);
                break;
            }
            case 4: {
                ObservableField field = (ObservableField) observable;
                changed = this.onChangeViewModelTitle(fieldId);
                break;
            }
            // Example: the second legal text changes, slot 5 reports, bit 32 is set, and on the
            // next pass only the 224 blocks run, so only the third button is updated.
            case 5: {
                ObservableField field = (ObservableField) observable;
                changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    changed = true;
                }
                break;
            }
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (25 == variableId) {
            this.viewModel = (LegalInfoViewModel)value;
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            this.notifyPropertyChanged(25);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
