/*
 * Abstract binding for a revenue bar chart with a title view and no observed local fields.
 * Subclasses implement the two flag setters, and inflate builds the instance from the chart layout
 * through DataBindingUtil. The isShow getters turn the nullable Boolean flags into plain answers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.BarChartUIModel;

public abstract class BarChartBinding extends ViewDataBinding {
   public static final int NO_FIELD_INDEX = 0;
   /**
    * A plain field; nothing in this class reads it or triggers a rebind when it changes.
    */
   public BarChartUIModel chartData;
   public Boolean showEmpty;
   public Boolean showProgress;
   public final AppCompatTextView titleView;

   public BarChartBinding(Object bindingComponent, View root, AppCompatTextView titleView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
   }

   /**
    * Abstract, so any rebind on a flag change is up to the subclass.
    */
   public abstract void setShowEmpty(Boolean showEmpty);

   public abstract void setShowProgress(Boolean showProgress);

   /** Inflates item_revenue_barchart, whose tag makes the mapper build a BarChartBinding2. */
   public static BarChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_revenue_barchart, parent, attachToParent);
   }

   /** Kotlin reads the flags as isShowEmpty/isShowProgress; null reads false. */
   public Boolean isShowEmpty() {
      // The && short-circuits before unboxing, so a null flag never throws.
      return showEmpty != null && showEmpty;
   }

   public Boolean isShowProgress() {
      return showProgress != null && showProgress;
   }
}
