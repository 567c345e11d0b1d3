/*
 * Pushes a past-call UI model into four text views: bonus, canceler, date and amount. setVariable
 * stores the model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings then reads the
 * model once, hides each optional text whose value is null and sets every text. Bits 0x4 and 0x8
 * are used only inside executeBindings to record whether the amount is missing or present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.extensions.ViewBindingAdapters;
import adapters.TextBindingAdapters;

import com.lorvonix.domain.model.uimodel.MineTorUIModel;

public final class MineTorViewBinding extends MineTorBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Bits: 0x1 model replaced, 0x2 full invalidation.
    */
   public long dirtyFlags;

   static {
      // Maps one view id to binding slot 5.
      viewIdMap.put(2131362247, 5);
   }

   public MineTorViewBinding(Object bindingComponent, View root, AppCompatTextView firstText,
           AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
      super(bindingComponent, root, firstText, secondText, thirdText, fourthText);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      MineTorUIModel mineTorUIModel = this.mineTor;
      String mineTorUIModelAmount = null;
      String mineTorUIModelDate = null;
      String mineTorUIModelCanceledBy = null;
      String mineTorUIModelBonus = null;
      boolean mineTorUIModelCanceledByNotNull = false;
      boolean mineTorUIModelAmountNotNull = false;
      boolean mineTorUIModelBonusNotNull = false;
      boolean fourthTextVisible = false;
      // Either bit rebinds all four texts. A null model leaves every value null, so the first,
      // second and fourth texts are hidden.
      if ((dirtyFlags & 0x3L) != 0L) {

         if (mineTorUIModel != null) {
            mineTorUIModelDate = mineTorUIModel.getDate();
            mineTorUIModelBonus = mineTorUIModel.getBonus();
            mineTorUIModelAmount = mineTorUIModel.getAmount();
            mineTorUIModelCanceledBy = mineTorUIModel.getCancelledBy();
         }

         mineTorUIModelBonusNotNull = mineTorUIModelBonus != null;
         mineTorUIModelAmountNotNull = mineTorUIModelAmount != null;
         mineTorUIModelCanceledByNotNull = mineTorUIModelCanceledBy != null;
         // Records in the local copy of the flags whether the amount is present: 0x8 when it is,
         // 0x4 when it is absent.
         if ((dirtyFlags & 0x3L) != 0L) {
            if (mineTorUIModelAmountNotNull) {
               dirtyFlags |= 0x8L;
            } else {
               dirtyFlags |= 0x4L;
            }
         }
      }
      // Examples: an amount with no canceler gives true, and the fourth text shows; an amount with
      // a canceler gives false; no amount leaves 0x8 clear, so the result is false and the text
      // stays hidden.
      boolean mineTorUIModelCanceledByMissing = ((dirtyFlags & 0x8L) != 0L) && mineTorUIModelCanceledBy == null;
      long modelFlags = dirtyFlags & 0x3L;
      // the amount is shown only when it exists and the call has no canceler
      if (modelFlags != 0L && mineTorUIModelAmountNotNull) {
         fourthTextVisible = mineTorUIModelCanceledByMissing;
      }
      if (modelFlags != 0L) {
         ViewBindingAdapters.setVisible(this.firstText, mineTorUIModelBonusNotNull);
         TextBindingAdapters.setText(this.firstText, mineTorUIModelBonus);
         ViewBindingAdapters.setVisible(this.secondText, mineTorUIModelCanceledByNotNull);
         TextBindingAdapters.setText(this.secondText, mineTorUIModelCanceledBy);
         TextBindingAdapters.setText(this.thirdText, mineTorUIModelDate);
         ViewBindingAdapters.setVisible(this.fourthText, fourthTextVisible);
         TextBindingAdapters.setText(this.fourthText, mineTorUIModelAmount);
      }
      // Only a full invalidation sets the first text's background, so a later model change keeps
      // the background already applied.
      if ((dirtyFlags & 0x2L) != 0L) {
         AppCompatTextView firstText = this.firstText;
         firstText.setBackgroundResource(2131231061);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable slots exist, so no field change is ever handled.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 8 is accepted. It sets 0x1, which rebinds the texts but not the
      // background.
      if (8 == variableId) {
         this.mineTor = (MineTorUIModel) variable;
         synchronized (this) {
            this.dirtyFlags |= 0x1L;
         }
         this.notifyPropertyChanged(8);
         super.requestRebind();
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Overwrites the bits with 0x2, which also falls within the 0x3 mask, so both the texts
         // and the background are rebound.
         this.dirtyFlags = 0x2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }
}
