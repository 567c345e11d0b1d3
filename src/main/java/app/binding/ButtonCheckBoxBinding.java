/*
 * Abstract binding for a terms-of-use step with a button, a checkbox and two texts. It holds a
 * TermsOfUseViewModel reference and reserves one observed local field, leaving the binding logic
 * to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel;

public abstract class ButtonCheckBoxBinding extends ViewDataBinding {
   public final AppCompatButton button;
   public final AppCompatCheckBox checkBox;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView titleText;
   public TermsOfUseViewModel viewModel;

   /**
    * titleText comes before subtitleText in the arguments, the reverse of the field order, so
    * callers must keep that order.
    */
   public ButtonCheckBoxBinding(Object bindingComponent, View root, AppCompatButton button, AppCompatCheckBox checkBox, AppCompatTextView titleText, AppCompatTextView subtitleText) {
      super(bindingComponent, root, 1);
      this.button = button;
      this.checkBox = checkBox;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
