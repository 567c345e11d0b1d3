/*
 * Binds a PelneLinRevenueViewModel to a list screen. The toolbar gets a title read from a string
 * resource and a back action, and the recycler view gets a vertical divider. Changes only set bits
 * in dirtyFlags; executeBindings snapshots them, pushes just the parts whose masks match, then
 * runs the toolbar's own bindings. Invalidation and the lifecycle owner are forwarded to the
 * toolbar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import app.ui.common2.DelegatingAction;
import app.ui.common2.PelneLinRevenueViewModel;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public final class RecyclerListToolbarBinding extends RecyclerListBinding {
   /**
    * One include: the toolbar layout at slot 2 inside the root at slot 0.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
   /**
    * Bits: 0x1 toolbar binding changed, 0x2 title field changed, 0x4 view model replaced, 0x8 full
    * invalidation. It holds all ones until the constructor's invalidateAll.
    */
   public long dirtyFlags = -1L;

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0: {
            AppToolbarBinding toolbarBinding = (AppToolbarBinding) object;
            return this.onChangeToolbar(fieldId);
         }
         case 1: {
            // Slot 1 is the title ObservableField registered in executeBindings; fieldId 0 sets
            // 0x2, so the title is re-read.
            androidx.databinding.ObservableField viewModelResources = (androidx.databinding.ObservableField) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 0x2L;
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
      // Id 25 is the only accepted id. Its bit 0x4 falls within both the title mask 0xe and the
      // back-listener mask 0xc, so both are rebuilt, while the divider (0x8) is not.
      if (25 == variableId) {
         this.viewModel = (PelneLinRevenueViewModel) variable;
         synchronized (this) {
            this.dirtyFlags |= 0x4L;
         }
         this.notifyPropertyChanged(25);
         super.requestRebind();
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public RecyclerListToolbarBinding(
           @NonNull DataBindingComponent bindingComponent,
           @NonNull View view) {
      // mapBindings collects three objects: the root, the recycler view and the included toolbar
      // binding.
      this(
              bindingComponent,
              view,
              ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, null));
   }

   private RecyclerListToolbarBinding(
           DataBindingComponent bindingComponent,
           View view,
           Object[] bindings) {
      super(bindingComponent,
              view,
              (AwareRecyclerView) bindings[1],
              (AppToolbarBinding) bindings[2]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.recyclerView.setTag(null);
      this.setContainedBinding(this.toolbar);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      final PelneLinRevenueViewModel pelneLinRevenueViewModel = this.viewModel;
      DelegatingAction pelneLinRevenueViewModelCommandOnBack = null;
      // 0xe means a title change, a new model or a full invalidation.
      long titleFlags = 0xeL & dirtyFlags;
      String textTitleString;

      if (titleFlags != 0L) {
         // 0xc lies within 0xe, so whenever the listener setter below runs this value has been
         // computed; a null model gives a null listener.
         pelneLinRevenueViewModelCommandOnBack = (dirtyFlags & 0xcL) != 0L && pelneLinRevenueViewModel != null
                 ? new DelegatingAction(pelneLinRevenueViewModel, 0)
                 : null;
         androidx.databinding.ObservableField textTitle;
         if (pelneLinRevenueViewModel != null) {
            // A fresh ObservableField wraps the resource string on each pass. Registering it in
            // slot 1 replaces the old one, and a null clears the slot.
            textTitle = TextFormatter.toObservableString(
                    pelneLinRevenueViewModel.getResources().getString(2132018070));
         } else {
            textTitle = null;
         }
         this.updateRegistration(1, textTitle);
         textTitleString = textTitle != null ? (String) textTitle.get() : null;
      } else {
         textTitleString = null;
      }
      if ((0x8L & dirtyFlags) != 0L) {
         // The divider is applied only on full invalidation, so it is set once per invalidateAll.
         ViewBindingAdapters.setVerticalDivider(this.recyclerView, 2131231022);
      }
      if ((dirtyFlags & 0xcL) != 0L) {
         this.toolbar.setOnBackListener(pelneLinRevenueViewModelCommandOnBack);
      }
      if (titleFlags != 0L) {
         this.toolbar.setTitle(textTitleString);
      }

      // The toolbar's bindings run after its title and listener were set, so it shows them in this
      // pass.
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
      synchronized (this) {
         // Overwrites the bits with 0x8, which is in every mask, so every part is rebound; the
         // toolbar keeps its own flags and is invalidated separately.
         this.dirtyFlags = 0x8L;
      }
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   public final boolean onChangeToolbar(int fieldId) {
      // Slot 0 handler for the toolbar: fieldId 0 sets 0x1, and the true return requests a rebind.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar shares the owner, so its observers follow the same lifecycle.
      this.toolbar.setLifecycleOwner(lifecycleOwner);
   }

   static {
      String[] layouts = {"layout_app_toolbar"};
      sIncludes.setIncludes(
              0,
              layouts,
              new int[]{2},
              new int[]{2131558596});
   }
}
