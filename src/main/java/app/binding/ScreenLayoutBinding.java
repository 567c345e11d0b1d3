/*
 * Abstract binding for a form screen with title texts, an input field, an action button, a footer
 * row and an included AnimatedLabelBinding; it reserves two observed local fields. It exposes its
 * views as final fields, plus getters and one field under other names. setViewModel is left to
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.endtrip.TextObservable;

public abstract class ScreenLayoutBinding extends ViewDataBinding {
   public final AppCompatButton actionButton;
   public final LinearLayout bottomLayout;
   public final LinearLayout contentLayout;
   public final ConstraintLayout containerLayout;
   public final CoordinatorLayout coordinatorLayout;
   public final ConstraintLayout footerLayout;
   public final AppCompatTextView footerText;
   public final ConstraintLayout formLayout;
   public final AppCompatEditText inputField;
   public final ConstraintLayout rootLayout;
   public final AppCompatTextView subtitleView;
   public final AnimatedLabelBinding toolbarBinding;
   public final AppCompatTextView titleView;
   /**
    * A plain field; because setViewModel is abstract, whether this field is filled depends on the
    * subclass.
    */
   public TextObservable viewModel;
   public final AppCompatTextView valueView;
   /** The list the toll rows go in (bottomLayout, as the end-trip handlers name it), under the name the hubs read. */
   public final LinearLayout layoutEndTripTollFees;

   /**
    * Views are positional, and several share a type: four ConstraintLayouts, four
    * AppCompatTextViews and two LinearLayouts. A swapped argument still compiles but binds the
    * wrong view.
    */
   public ScreenLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatButton actionButton, LinearLayout contentLayout, AnimatedLabelBinding toolbarBinding, AppCompatEditText inputField, ConstraintLayout formLayout, LinearLayout bottomLayout, CoordinatorLayout coordinatorLayout, ConstraintLayout containerLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView, ConstraintLayout footerLayout, AppCompatTextView footerText) {
      super(bindingComponent, root, 2);
      this.rootLayout = rootLayout;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.toolbarBinding = toolbarBinding;
      this.inputField = inputField;
      this.formLayout = formLayout;
      this.bottomLayout = bottomLayout;
      this.coordinatorLayout = coordinatorLayout;
      this.containerLayout = containerLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
      // This aliases bottomLayout, so rows added through either field or through
      // getLayoutEndTripTollFees land in one list.
      this.layoutEndTripTollFees = bottomLayout;
   }

   public abstract void setViewModel(TextObservable viewModel);

   /** The "add extra fee" row of the end-trip and soft-POS payment forms. */
   public ConstraintLayout getAddExtraFeeContainer() {
      // Returns the same instance as footerLayout.
      return footerLayout;
   }

   /** The list the toll and extra fee rows are added to. */
   public LinearLayout getLayoutEndTripTollFees() {
      return bottomLayout;
   }

   /** The button that ends the trip or starts the card payment. */
   public AppCompatButton getButtonEndTripGetPayment() {
      return actionButton;
   }
}
