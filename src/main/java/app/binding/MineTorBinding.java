/*
 * Abstract binding for a row of four text views and a settable UI model. The parent is told this
 * binding observes no fields, and the static inflate returns whatever binding DataBindingUtil
 * creates for that layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.MineTorUIModel;

public abstract class MineTorBinding extends ViewDataBinding {
   /**
    * Passed to the parent as the observed-field count, so no observable slots exist.
    */
   public static final int defaultId = 0;
   @NonNull
   public final AppCompatTextView firstText;
   /**
    * Stored by MineTorViewBinding.setVariable under variable id 8.
    */
   public MineTorUIModel mineTor;
   @NonNull
   public final AppCompatTextView secondText;
   @NonNull
   public final AppCompatTextView thirdText;
   @NonNull
   public final AppCompatTextView fourthText;

   public MineTorBinding(
      Object bindingComponent,
      View view,
      AppCompatTextView firstText,
      AppCompatTextView secondText,
      AppCompatTextView thirdText,
      AppCompatTextView fourthText
   ) {
      super(bindingComponent, view, defaultId);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }

   /** Inflates item_past_calls, the row of one past trip. */
   @NonNull
   public static MineTorBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_past_calls, parent, attachToParent);
   }
}
