/*
 * Binds an announcement detail view model to a row that shows an icon, a title and a subtitle
 * under an included app toolbar. setVariable and the four change callbacks only set bits in
 * dirtyFlags and request a rebind. Later, executeBindings snapshots those bits, reads the needed
 * LiveData or ObservableField values, re-registers them in slots 0 to 3 and pushes only the values
 * whose bits were set. The toolbar is a contained child binding, so invalidation, the lifecycle
 * owner and pending-work checks are forwarded to it, and its own bindings run after this binding's
 * setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import announcement.detail.AnnouncementDetailCallback;
import announcement.detail.AnnouncementDetailViewModel;
import adapters.TextBindingAdapters;

public final class ItemToolbarBinding extends RowBinding {
   /**
    * Describes the one included layout; the static block places it at binding slot 4 inside the
    * root at slot 0.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
   /**
    * Maps a view id to slot 5, which the constructor reads as the container.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit set of pending work: 0x1 subtitle, 0x2 title, 0x4 toolbar text, 0x8 icon source, 0x10
    * view model replaced, 0x20 full invalidation. It starts at all ones until the constructor's
    * invalidateAll sets 0x20.
    */
   public long dirtyFlags = -1L;
   @Nullable
   public final AppToolbarBinding toolbar;

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the registration slot used in executeBindings: 0 subtitle, 1 title, 2
      // toolbar text, 3 icon source. Only fieldId 0 marks a bit, and returning true asks for a
      // rebind.
      switch (localFieldId) {
         case 0: {
            LiveData subtitleData = (LiveData) object;
            return this.onChangeSubtitleData(fieldId);
         }
         case 1: {
            LiveData titleData = (LiveData) object;
            return this.onChangeTitleData(fieldId);
         }
         case 2: {
            androidx.databinding.ObservableField resourceText = (androidx.databinding.ObservableField) object;
            return this.onChangeResourceText(fieldId);
         }
         case 3: {
            LiveData iconUrlData = (LiveData) object;
            // Slot 3 is handled inline with the same rule as the other slots and sets 0x8.
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x8L;
               }
               return true;
            }
            return false;
         }
         default:
            return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Id 25 is the only accepted id. It stores the view model and sets 0x10, which every section
      // of executeBindings tests, so all bound values are re-read from the new model; any other id
      // returns false so the caller knows nothing was applied.
      if (25 == variableId) {
         this.viewModel = (AnnouncementDetailViewModel) variable;
         synchronized (this) {
            this.dirtyFlags |= 0x10L;
         }
         this.notifyPropertyChanged(25);
         super.requestRebind();
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   public ItemToolbarBinding(
           @NonNull DataBindingComponent bindingComponent,
           @NonNull View view
   ) {
      // mapBindings walks the view tree and collects six objects, by tag, include and id, into the
      // array the private constructor reads.
      this(
              bindingComponent,
              view,
              ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
   }

   private ItemToolbarBinding(
           DataBindingComponent bindingComponent,
           View view,
           Object[] bindings) {
      super(
              bindingComponent,
              view,
              (LinearLayout) bindings[5],
              (AppCompatImageView) bindings[1],
              (AppCompatTextView) bindings[3],
              (AppCompatTextView) bindings[2]
      );
      // Clears the tags that mapBindings used to locate these views, now that they are held in
      // fields.
      this.icon.setTag(null);
      this.toolbar = (AppToolbarBinding) bindings[4];
      // Registers the toolbar as a child binding of this one.
      this.setContainedBinding(this.toolbar);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.setRootTag(view);
      // Sets 0x20 so the first executeBindings pushes every value.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The snapshot and clear happen under the lock, so a change that arrives while binding sets
      // new bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      final AnnouncementDetailViewModel viewModel = this.viewModel;
      String subtitleValue;
      String titleValue;
      String resourceTextValue;
      String iconUrlValue;
      AnnouncementDetailCallback innerViewModel;
      // 0x3f is the union of all bits. When none is set, every value stays null and no setter
      // below runs, since each setter checks its own mask.
      if ((0x3fL & dirtyFlags) != 0L) {
         // 0x31 means a subtitle change, a new view model or a full invalidation. Example: a
         // subtitle-only change (0x1) runs this block and the subtitle setter, while the title,
         // toolbar text and icon keep what the views already show.
         if ((dirtyFlags & 0x31L) != 0L) {
            LiveData subtitleData;
            if (viewModel != null) {
               subtitleData = viewModel.getSubtitleLiveData();
            } else {
               subtitleData = null;
            }
            // Re-registering slot 0 moves the observer to the current LiveData; with a null model
            // the slot is cleared and the subtitle becomes null.
            updateLiveDataRegistration(0, subtitleData);
            if (subtitleData != null) {
               subtitleValue = (String) subtitleData.getValue();
            } else {
               subtitleValue = null;
            }
         } else {
            subtitleValue = null;
         }

         if ((dirtyFlags & 0x32L) != 0L) {
            LiveData titleData;
            if (viewModel != null) {
               titleData = viewModel.getTitleLiveData();
            } else {
               titleData = null;
            }
            updateLiveDataRegistration(1, titleData);
            if (titleData != null) {
               titleValue = (String) titleData.getValue();
            } else {
               titleValue = null;
            }
         } else {
            titleValue = null;
         }

         if ((dirtyFlags & 0x34L) != 0L) {
            androidx.databinding.ObservableField resourceText;
            if (viewModel != null) {
               // A new ObservableField wraps a string resource on each such pass; registering it
               // in slot 2 replaces the previous one.
               resourceText = TextFormatter.toObservableString(viewModel.getMeProvider().getString(2132017261));
            } else {
               resourceText = null;
            }
            updateRegistration(2, resourceText);
            if (resourceText != null) {
               resourceTextValue = (String) resourceText.get();
            } else {
               resourceTextValue = null;
            }
         } else {
            resourceTextValue = null;
         }

         if ((dirtyFlags & 0x38L) != 0L) {
            LiveData iconUrlData;
            if (viewModel != null) {
               // Slot 3 reads the body LiveData, and its string becomes the value passed for the
               // icon below.
               iconUrlData = viewModel.getBodyLiveData();
            } else {
               iconUrlData = null;
            }
            updateLiveDataRegistration(3, iconUrlData);
            if (iconUrlData != null) {
               iconUrlValue = (String) iconUrlData.getValue();
            } else {
               iconUrlValue = null;
            }
         } else {
            iconUrlValue = null;
         }

         // The back callback is rebuilt only for 0x30, a new model or a full invalidation, and
         // stays null without a model. 0x30 lies within 0x3f, so the toolbar listener setter never
         // runs with an uncomputed value.
         innerViewModel = (dirtyFlags & 0x30L) != 0L && viewModel != null
                 ? new AnnouncementDetailCallback(viewModel)
                 : null;
      } else {
         // Nothing is dirty, so no setter below runs; these nulls only satisfy definite
         // assignment.
         subtitleValue = null;
         titleValue = null;
         iconUrlValue = null;
         innerViewModel = null;
         resourceTextValue = null;
      }
      if ((0x38L & dirtyFlags) != 0L) {
         ViewBindingAdapters.showImageOrHide(this.icon, iconUrlValue);
      }
      if ((0x30L & dirtyFlags) != 0L) {
         this.toolbar.setOnBackListener(innerViewModel);
      }
      if ((0x34L & dirtyFlags) != 0L) {
         this.toolbar.setTitle(resourceTextValue);
      }

      if ((0x32L & dirtyFlags) != 0L) {
         TextBindingAdapters.setText(this.titleText, titleValue);
      }

      if ((dirtyFlags & 0x31L) != 0L) {
         TextBindingAdapters.setText(this.subtitleText, subtitleValue);
      }
      // Runs the toolbar's own pending bindings after its title and back listener were set here,
      // so it shows the new values in the same pass.
      executeBindingsOn(this.toolbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (toolbar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      // A full invalidation overwrites all bits with 0x20 instead of OR-ing, because 0x20 alone
      // triggers every section; the toolbar keeps its own flags, so it is invalidated separately.
      synchronized (this) {
         this.dirtyFlags = 0x20L;
      }
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   public final boolean onChangeTitleData(int fieldId) {
      // Slot 1 handler: fieldId 0 marks 0x2, so only the title is re-read.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
         }
      }

      return false;
   }

   public final boolean onChangeSubtitleData(int fieldId) {
      // Slot 0 handler: fieldId 0 marks 0x1 for the subtitle.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
         }
      }

      return false;
   }

   public final boolean onChangeResourceText(int fieldId) {
      // Slot 2 handler: fieldId 0 marks 0x4 for the toolbar text.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle.
      this.toolbar.setLifecycleOwner(lifecycleOwner);
   }

   static {
      String[] layouts = {"layout_app_toolbar"};
      // The include at slot 4 inside slot 0 uses the named toolbar layout and its layout resource
      // id.
      sIncludes.setIncludes(
              0,
              layouts,
              new int[]{4},
              new int[]{2131558596});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362003, 5);
   }
}
