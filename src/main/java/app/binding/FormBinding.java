/*
 * Holds the views of a contact-information form for a ContactInfoViewModel and exposes each view
 * under two sets of field names that point to the same objects. The base class is set up with
 * eight local observable slots for subclasses to register into.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import app.ui.fragment.ContactInfoViewModel;

public abstract class FormBinding extends ViewDataBinding {

  /**
   * There are two public view-model fields of the same type, mViewModel and viewModel; the
   * constructor sets neither.
   */
  public ContactInfoViewModel mViewModel;

  public final AppCompatButton actionCreate;
  /** The contact-info screen's names for the submit button and the region field. */
  public final AppCompatButton nextButton;
  public final TextInputEditText regionTextInput;
  /** The contact-info form binding's names for the same views. */
  public final TextView titleView;
  public final TextInputEditText nameInput;
  public final TextInputEditText emailInput;
  public final TextInputEditText phoneInput;
  public final TextInputEditText addressInput;
  public final BackgroundTextInputLayout nameLayout;
  public final BackgroundTextInputLayout emailLayout;
  public final BackgroundTextInputLayout phoneLayout;
  public final BackgroundTextInputLayout addressLayout;
  public app.ui.fragment.ContactInfoViewModel viewModel;

  public final TextView actionTitle;

  public final TextInputEditText etAddressHint;

  public final TextInputEditText etEmail;

  public final TextInputEditText etOwnerNameHint;

  public final TextInputEditText etPhoneNumber;

  public final BackgroundTextInputLayout tilAddressHint;

  public final BackgroundTextInputLayout tilEmailHint;

  public final BackgroundTextInputLayout tilOwnerNameHint;

  public final BackgroundTextInputLayout tilPhoneNumberHint;

  /**
   * Parameters arrive in a different order from the fields, with the binding component last; each
   * view is stored once under its et/til/action name and once under an alias.
   */
  public FormBinding(View _root, TextView actionTitle, AppCompatButton actionCreate,
      BackgroundTextInputLayout tilAddressHint, BackgroundTextInputLayout tilEmailHint,
      BackgroundTextInputLayout tilOwnerNameHint, BackgroundTextInputLayout tilPhoneNumberHint,
      TextInputEditText etAddressHint, TextInputEditText etEmail,
      TextInputEditText etOwnerNameHint, TextInputEditText etPhoneNumber,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 8);
    this.actionTitle = actionTitle;
    this.etAddressHint = etAddressHint;
    this.tilAddressHint = tilAddressHint;
    this.etEmail = etEmail;
    this.tilEmailHint = tilEmailHint;
    this.actionCreate = actionCreate;
    this.etOwnerNameHint = etOwnerNameHint;
    this.tilOwnerNameHint = tilOwnerNameHint;
    this.etPhoneNumber = etPhoneNumber;
    this.tilPhoneNumberHint = tilPhoneNumberHint;
    this.nextButton = actionCreate;
    // regionTextInput and phoneInput both refer to the phone-number input, so a change made
    // through either one affects the same view.
    this.regionTextInput = etPhoneNumber;
    this.titleView = actionTitle;
    this.nameInput = etOwnerNameHint;
    this.emailInput = etEmail;
    this.phoneInput = etPhoneNumber;
    this.addressInput = etAddressHint;
    this.nameLayout = tilOwnerNameHint;
    this.emailLayout = tilEmailHint;
    this.phoneLayout = tilPhoneNumberHint;
    this.addressLayout = tilAddressHint;
  }
}
