/*
 * Abstract binding for a row with a linear container, an icon, title and subtitle texts, and an
 * announcement detail view model. It reserves four observed-field slots, which ItemToolbarBinding
 * fills with the subtitle, title, toolbar text and body observables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import announcement.detail.AnnouncementDetailViewModel;

public abstract class RowBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final AppCompatImageView icon;
   /**
    * Assigned by ItemToolbarBinding.setVariable and null until then.
    */
   public AnnouncementDetailViewModel viewModel;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView subtitleText;

   public RowBinding(
      Object bindingComponent,
      View view,
      LinearLayout container,
      AppCompatImageView icon,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText
   ) {
      super(bindingComponent, view, 4);
      this.container = container;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
