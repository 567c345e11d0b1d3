/*
 * Abstract binding that holds a spannable text view, a text input with its layout and an action
 * button, plus an ApplyOnboardingViewModel reference. The constructor reserves one observed local
 * field, and subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.widget.textview.SpannableTextView;

import app.onboarding.ApplyOnboardingViewModel;

public abstract class SpannableFieldBinding extends ViewDataBinding {
   public final Button actionButton;
   public final TextInputEditText inputEdit;
   public final BackgroundTextInputLayout inputLayout;
   public final SpannableTextView spannableText;
   public ApplyOnboardingViewModel viewModel;

   /**
    * Arguments are positional: spannableText, then inputEdit, inputLayout and actionButton, which
    * differs from the field order.
    */
   public SpannableFieldBinding(Object bindingComponent, View root, SpannableTextView spannableText, TextInputEditText inputEdit, BackgroundTextInputLayout inputLayout, Button actionButton) {
      super(bindingComponent, root, 1);
      this.spannableText = spannableText;
      this.inputEdit = inputEdit;
      this.inputLayout = inputLayout;
      this.actionButton = actionButton;
   }
}
