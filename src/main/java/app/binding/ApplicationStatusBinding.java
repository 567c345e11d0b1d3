/*
 * Binds an application-status screen: an icon, a title and a subtitle fed from two LiveData values
 * on ApplicationStatusViewModel, plus an included toolbar binding. onFieldChange and setVariable
 * OR bits into dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose inputs changed. The toolbar shares this binding's lifecycle
 * owner, invalidation and pending state, and its own bindings run at the end of every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lorvonix.domain.model.uimodel.ApplicationStatusUIModel;

import adapters.TextBindingAdapters;
import app.ui.applicationstatus.ApplicationStatusViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationStatusBinding extends IconTextButtonBinding {
   /**
    * Six binding slots: slot 0 is the root layout, and its include of layout_app_toolbar fills
    * slot 4.
    */
   public static final ViewDataBinding.IncludedLayouts includeLayout = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray viewIds;
   /**
    * Bit 1 marks the icon LiveData, bit 2 the status LiveData, bit 4 a new view model and bit 8 a
    * full invalidate; every read and write is synchronized on this.
    */
   public long dirtyFlags;
   public final AppToolbarBinding toolbarBinding;

   static {
      includeLayout.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{4}, new int[]{2131558596});
      viewIds = new SparseIntArray();
      viewIds.put(2131362289, 5);
   }

   public ApplicationStatusBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeLayout, viewIds));
   }

   private ApplicationStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (AppCompatButton)bindings[5]);
      this.dirtyFlags = -1L;
      this.iconView.setTag(null);
      this.subtitleText.setTag(null);
      this.titleText.setTag(null);
      this.toolbarBinding = (AppToolbarBinding)bindings[4];
      // Registering the include as contained routes the toolbar's rebind requests through this
      // binding.
      this.setContainedBinding(this.toolbarBinding);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Local field 0 is the icon LiveData; only field id 0 counts as a change, and it sets bit 1.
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

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ApplicationStatusViewModel viewModel = this.mViewModel;
      Integer iconRes = null;
      String message;
      String title;
      // 0xf is any of the four bits. 0xd (bits 1, 4, 8) covers the icon and 0xe (bits 2, 4, 8)
      // covers the status, so a new view model or a full invalidate recomputes both.
      if ((dirty & 0xfL) != 0L) {
         if ((dirty & 0xdL) != 0L) {
            LiveData iconResLiveData;
            if (viewModel != null) {
               iconResLiveData = viewModel.iconRes;
            } else {
               iconResLiveData = null;
            }
            // Re-registering moves the observer to whichever LiveData the current view model
            // holds; passing null drops it, so clearing the view model stops icon updates.
            this.updateLiveDataRegistration(0, iconResLiveData);
            if (iconResLiveData != null) {
               iconRes = (Integer)iconResLiveData.getValue();
            } else {
               iconRes = null;
            }
         } else {
            iconRes = null;
         }
         if ((dirty & 0xeL) != 0L) {
            LiveData statusLiveData;
            if (viewModel != null) {
               statusLiveData = viewModel.status;
            } else {
               statusLiveData = null;
            }
            this.updateLiveDataRegistration(1, statusLiveData);
            ApplicationStatusUIModel status;
            if (statusLiveData != null) {
               status = (ApplicationStatusUIModel)statusLiveData.getValue();
            } else {
               status = null;
            }
            // For example, when the status LiveData emits, onFieldChange(1, …, 0) sets bit 2 and
            // dirty is 0x2. 0x2 & 0xd is 0, so the icon is skipped and only the title and message
            // are re-read.
            if (status != null) {
               title = status.getTitle();
               message = status.getMessage();
            } else {
               message = null;
               title = null;
            }
         } else {
            message = null;
            title = null;
         }
      } else {
         message = null;
         title = null;
      }
      if ((dirty & 0xdL) != 0L) {
         ImageView imageView = this.iconView;
         Intrinsics.checkNotNullParameter(imageView, "imageView");
         // A null icon leaves the image the view already shows.
         if (iconRes != null) {
            imageView.setImageResource(iconRes.intValue());
         }
      }
      if ((dirty & 0xeL) != 0L) {
         TextBindingAdapters.setTextValue(this.subtitleText, message);
         TextBindingAdapters.setTextValue(this.titleText, title);
      }
      // Only invalidateAll sets bit 8, so the toolbar level is set to -1 on the first pass and
      // after each full invalidate, never on data changes.
      if ((dirty & 8L) != 0L) {
         this.toolbarBinding.setLevel(-1);
      }
      ViewDataBinding.executeBindingsOn(this.toolbarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }
      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 1 is the status LiveData. Other local ids, and field ids other than 0, are not
      // reported as changes.
      if (localFieldId != 0) {
         boolean changed = false;
         if (localFieldId != 1) {
            return false;
         }
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      return this.onField0Changed(fieldId);
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar gets the same owner so its observers follow this screen's lifecycle.
      this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 25 is accepted: it stores the view model, sets bit 4 and requests a
      // rebind. Any other id returns false and changes nothing.
      if (25 == variableId) {
         this.mViewModel = (ApplicationStatusViewModel)variable;
         synchronized (this) {
            this.dirtyFlags |= 4L;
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
