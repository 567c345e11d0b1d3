/*
 * Binds a four-field form screen to SuggestDriverViewModel, with an included toolbar. Three inputs
 * bind two-way to the view model's FormField validators, and the address input is driven through
 * suggestionText, a click handler and a text-change handler. Observable changes reach
 * onFieldChange, where each local slot and property id maps to one dirty bit. executeBindings
 * snapshots the bits, reads only the affected observables, re-registers listeners on them and then
 * writes only the affected views. The included toolbar shares invalidation, pending state and
 * lifecycle owner, and it runs its own pass last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.TextBindingAdapters;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import ui.input.FormField;
import callback.ClickHandler;
import app.binding.generated.callback.TextChangeHandler;
import app.ui.login.SuggestDriverViewModel;
import navigation.BackListener;
import kotlin.jvm.internal.Intrinsics;

public final class FormFieldsBinding extends TextInputFormBinding implements ClickHandler.ClickCallback, TextChangeHandler.TextChangeCallback {
   /**
    * Fifteen binding slots: slot 0 is the root, slots 1–9 are the inputs, their layouts and the
    * submit button, and slot 10 is the included layout_app_toolbar binding.
    */
   public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
   public static final SparseIntArray viewIds;
   /**
    * Inverse listeners for two-way text: emailInput writes to the pickup validator, nameInput to
    * the dropoff validator and phoneInput to the passenger validator. Each drops the edit when the
    * view model or validator is null.
    */
   public final InverseBindingListener firstTextListener;
   public final InverseBindingListener secondTextListener;
   public final InverseBindingListener thirdTextListener;
   /**
    * Bits: 1 submitEnabled; 2, 4 and 8 the whole dropoff, pickup and passenger validators; 16
    * suggestion; 32 title; 64 new view model; 128/256, 512/1024 and 2048/4096 property ids 6/24 on
    * dropoff, pickup and passenger; 8192 full invalidate.
    */
   public long dirtyFlags;
   public final AppToolbarBinding includedToolbarBinding;
   /**
    * clickListener reports source 1 from addressLayout clicks, and toggleListener reports source 2
    * from addressInput text changes.
    */
   public final ClickHandler clickListener;
   public final TextChangeHandler toggleListener;

   static {
      includes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{10}, new int[]{2131558596});
      viewIds = new SparseIntArray();
      viewIds.put(2131362521, 11);
      viewIds.put(2131362646, 12);
      viewIds.put(2131362822, 13);
      viewIds.put(2131362240, 14);
   }

   public FormFieldsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
   }

   private FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextInputEditText)bindings[8], (BackgroundTextInputLayout)bindings[7], (TextInputEditText)bindings[2], (BackgroundTextInputLayout)bindings[1], (TextInputEditText)bindings[4], (BackgroundTextInputLayout)bindings[3], (TextInputEditText)bindings[6], (BackgroundTextInputLayout)bindings[5], (AppCompatButton)bindings[9]);
      this.firstTextListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String text = TextBindingAdapters.getTextValue(FormFieldsBinding.this.emailInput);
            SuggestDriverViewModel viewModel = FormFieldsBinding.this.mViewModel;
            if (viewModel != null) {
               FormField field = viewModel.getPickupValidator();
               if (field != null) {
                  field.setValue(text);
               }
            }
         }
      };
      this.secondTextListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String text = TextBindingAdapters.getTextValue(FormFieldsBinding.this.nameInput);
            SuggestDriverViewModel viewModel = FormFieldsBinding.this.mViewModel;
            if (viewModel != null) {
               FormField field = viewModel.getDropoffValidator();
               if (field != null) {
                  field.setValue(text);
               }
            }
         }
      };
      this.thirdTextListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            String text = TextBindingAdapters.getTextValue(FormFieldsBinding.this.phoneInput);
            SuggestDriverViewModel viewModel = FormFieldsBinding.this.mViewModel;
            if (viewModel != null) {
               FormField field = viewModel.getPassengerValidator();
               if (field != null) {
                  field.setValue(text);
               }
            }
         }
      };
      this.dirtyFlags = -1L;
      this.addressInput.setTag(null);
      this.addressLayout.setTag(null);
      this.includedToolbarBinding = (AppToolbarBinding)bindings[10];
      this.setContainedBinding(this.includedToolbarBinding);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.emailInput.setTag(null);
      this.emailLayout.setTag(null);
      this.nameInput.setTag(null);
      this.nameLayout.setTag(null);
      this.phoneInput.setTag(null);
      this.phoneLayout.setTag(null);
      this.submitButton.setTag(null);
      this.setRootTag(root);
      // Created before invalidateAll, so both exist when the 0x2000 pass attaches them.
      this.clickListener = new ClickHandler(this, 1);
      this.toggleListener = new TextChangeHandler(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      SuggestDriverViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         viewModel.loadRegionOptions();
      }
   }

   @Override
   public final void onTextChanged(int sourceId, CharSequence value) {
      SuggestDriverViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         Intrinsics.checkNotNullParameter(value, "value");
         viewModel.getSuggestionText().set(value.toString());
         viewModel.updateSubmitState();
      }
   }

   /**
    * Local field 0 is submitEnabled; only field id 0 counts, and it sets bit 1.
    */
   public final boolean onField0Changed(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Pickup validator: field id 0 marks the whole validator (bit 4), id 6 only its error text (bit
    * 512) and id 24 only its value (bit 1024), as the masks in executeBindings show.
    */
   public final boolean onField2Changed(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      if (fieldId == 6) {
         synchronized (this) {
            this.dirtyFlags |= 512L;
            return true;
         }
      }
      if (fieldId == 24) {
         synchronized (this) {
            this.dirtyFlags |= 1024L;
            return true;
         }
      }
      return false;
   }

   /**
    * Dropoff validator, on the same scheme as onField2Changed, using bits 2, 128 and 256.
    */
   public final boolean onField1Changed(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      if (fieldId == 6) {
         synchronized (this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      }
      if (fieldId == 24) {
         synchronized (this) {
            this.dirtyFlags |= 256L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SuggestDriverViewModel viewModel = this.mViewModel;
      boolean submitEnabled = false;
      String dropoffError;
      String dropoffText;
      BackListener backListener;
      String pickupText;
      String pickupError;
      String passengerText;
      String passengerError;
      String suggestion;
      String title;
      // Each bit of the dirty mask stands for one observable or variable that changed.
      if ((dirty & 0x3fffL) != 0L) {
         // Every mask below includes 0x40 and 0x2000, so a new view model or a full invalidate
         // re-reads everything; the other bits in each mask pick the one observable it reads.
         if ((dirty & 0x2041L) != 0L) {
            ObservableBoolean enabledField;
            if (viewModel != null) {
               enabledField = viewModel.getSubmitEnabled();
            } else {
               enabledField = null;
            }
            // Each updateRegistration moves the listener for local slot N to the object the
            // current view model returns, or removes it when that object is null.
            this.updateRegistration(0, enabledField);
            if (enabledField != null) {
               submitEnabled = enabledField.get();
            }
         }
         if ((dirty & 0x21c2L) != 0L) {
            FormField dropoffField;
            if (viewModel != null) {
               dropoffField = viewModel.getDropoffValidator();
            } else {
               dropoffField = null;
            }
            this.updateRegistration(1, dropoffField);
            // 0x20c2 reacts to the whole validator or to property id 6, and 0x2142 to the whole
            // validator or to id 24, so an error change never rewrites the typed text.
            dropoffError = (dirty & 0x20c2L) != 0L && dropoffField != null ? dropoffField.getErrorMessage() : null;
            dropoffText = (dirty & 0x2142L) != 0L && dropoffField != null ? TextFormatter.orEmpty(dropoffField.getValue()) : null;
         } else {
            dropoffText = null;
            dropoffError = null;
         }
         // The BackListener is rebuilt only on a view-model change or a full invalidate; with no
         // view model the toolbar gets null.
         backListener = (dirty & 0x2040L) != 0L && viewModel != null ? new BackListener(viewModel, 2) : null;
         if ((dirty & 0x2644L) != 0L) {
            FormField pickupField;
            if (viewModel != null) {
               pickupField = viewModel.getPickupValidator();
            } else {
               pickupField = null;
            }
            this.updateRegistration(2, pickupField);
            // For example, when the pickup validator reports id 6, onFieldChange(2, …, 6) sets bit
            // 512 and dirty is 0x200. 0x2644 matches and the field is re-read, but 0x2444 does
            // not, so only emailLayout's error is set below.
            pickupText = (dirty & 0x2444L) != 0L && pickupField != null ? TextFormatter.orEmpty(pickupField.getValue()) : null;
            pickupError = (dirty & 0x2244L) != 0L && pickupField != null ? pickupField.getErrorMessage() : null;
         } else {
            pickupError = null;
            pickupText = null;
         }
         if ((dirty & 0x3848L) != 0L) {
            FormField passengerField;
            if (viewModel != null) {
               passengerField = viewModel.getPassengerValidator();
            } else {
               passengerField = null;
            }
            this.updateRegistration(3, passengerField);
            passengerText = (dirty & 0x3048L) != 0L && passengerField != null ? TextFormatter.orEmpty(passengerField.getValue()) : null;
            passengerError = (dirty & 0x2848L) != 0L && passengerField != null ? passengerField.getErrorMessage() : null;
         } else {
            passengerError = null;
            passengerText = null;
         }
         if ((dirty & 0x2050L) != 0L) {
            ObservableField suggestionField;
            if (viewModel != null) {
               suggestionField = viewModel.getSuggestionText();
            } else {
               suggestionField = null;
            }
            this.updateRegistration(4, suggestionField);
            if (suggestionField != null) {
               suggestion = (String)suggestionField.get();
            } else {
               suggestion = null;
            }
         } else {
            suggestion = null;
         }
         if ((dirty & 0x2060L) != 0L) {
            ObservableField titleField;
            if (viewModel != null) {
               // The title is wrapped in a new ObservableField on each pass that matches 0x2060,
               // and that wrapper replaces the previous one in slot 5.
               titleField = TextFormatter.toObservableString(viewModel.getResources().getString(2132018104));
            } else {
               titleField = null;
            }
            this.updateRegistration(5, titleField);
            if (titleField != null) {
               title = (String)titleField.get();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
      } else {
         title = null;
         dropoffText = null;
         dropoffError = null;
         backListener = null;
         pickupError = null;
         pickupText = null;
         passengerError = null;
         passengerText = null;
         suggestion = null;
      }
      if ((dirty & 0x2050L) != 0L) {
         TextBindingAdapters.setTextValue(this.addressInput, suggestion);
      }
      // Listeners attach only on bit 8192, which is set on the first pass and after each
      // invalidateAll, never on data changes.
      if ((dirty & 0x2000L) != 0L) {
         TextBindingAdapters.bindListeners(this.addressInput, this.toggleListener, null);
         this.addressLayout.setOnClickListener(this.clickListener);
         TextBindingAdapters.bindListeners(this.emailInput, null, this.firstTextListener);
         ViewBindingAdapters.addTextWatcher(this.nameInput);
         TextBindingAdapters.bindListeners(this.nameInput, null, this.secondTextListener);
         TextBindingAdapters.bindListeners(this.phoneInput, null, this.thirdTextListener);
      }
      if ((dirty & 0x2040L) != 0L) {
         this.includedToolbarBinding.setOnBackListener(backListener);
      }
      if ((dirty & 0x2060L) != 0L) {
         this.includedToolbarBinding.setTitle(title);
      }
      // Pickup goes to emailInput and emailLayout, dropoff to nameInput and nameLayout, and
      // passenger to phoneInput and phoneLayout.
      if ((dirty & 0x2444L) != 0L) {
         TextBindingAdapters.setTextValue(this.emailInput, pickupText);
      }
      if ((dirty & 0x2244L) != 0L) {
         ViewBindingAdapters.setErrorText(this.emailLayout, pickupError);
      }
      if ((dirty & 0x2142L) != 0L) {
         TextBindingAdapters.setTextValue(this.nameInput, dropoffText);
      }
      if ((dirty & 0x20c2L) != 0L) {
         ViewBindingAdapters.setErrorText(this.nameLayout, dropoffError);
      }
      if ((dirty & 0x3048L) != 0L) {
         TextBindingAdapters.setTextValue(this.phoneInput, passengerText);
      }
      if ((dirty & 0x2848L) != 0L) {
         ViewBindingAdapters.setErrorText(this.phoneLayout, passengerError);
      }
      // With no view model, submitEnabled stays false and the button is disabled.
      if ((dirty & 0x2041L) != 0L) {
         this.submitButton.setEnabled(submitEnabled);
      }
      // The toolbar's own pass runs last, so it uses the back listener and title set above.
      ViewDataBinding.executeBindingsOn(this.includedToolbarBinding);
   }

   /**
    * Local field 4 is suggestionText; field id 0 sets bit 16.
    */
   public final boolean onField4Changed(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   /**
    * Passenger validator, on the same scheme, using bits 8, 2048 and 4096.
    */
   public final boolean onField3Changed(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
      if (fieldId == 6) {
         synchronized (this) {
            this.dirtyFlags |= 2048L;
            return true;
         }
      }
      if (fieldId == 24) {
         synchronized (this) {
            this.dirtyFlags |= 4096L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.includedToolbarBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Only bit 8192 is set, but every mask includes it, so the next pass rebuilds every view
         // and reattaches the listeners.
         this.dirtyFlags = 8192L;
      }
      this.includedToolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result;
      // Slots 0–4 go to the per-field handlers; slot 5, the title wrapper, is handled inline with
      // bit 32.
      switch (localFieldId) {
      case 0:
         result = this.onField0Changed(fieldId);
         break;
      case 1:
         result = this.onField1Changed(fieldId);
         break;
      case 2:
         result = this.onField2Changed(fieldId);
         break;
      case 3:
         result = this.onField3Changed(fieldId);
         break;
      case 4:
         result = this.onField4Changed(fieldId);
         break;
      case 5:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }
            result = true;
         } else {
            result = false;
         }
         break;
      default:
         result = false;
      }

      return result;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includedToolbarBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 25 is accepted: it stores the SuggestDriverViewModel, sets bit 64 and
      // requests a rebind. Other ids return false.
      if (25 == variableId) {
         this.mViewModel = (SuggestDriverViewModel)variable;
         synchronized (this) {
            this.dirtyFlags |= 64L;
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
