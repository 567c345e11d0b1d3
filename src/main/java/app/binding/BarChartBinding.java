package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.BarChartUIModel;

/**
 * Base with no observable slots. showEmpty and showProgress are boxed, so they may be null, and
 * subclasses set them.
 */
public abstract class BarChartBinding extends ViewDataBinding {
   public static final int NO_FIELD_INDEX = 0;
   public BarChartUIModel chartData;
   public Boolean showEmpty;
   public Boolean showProgress;
   public final AppCompatTextView titleView;

   public BarChartBinding(Object bindingComponent, View root, AppCompatTextView titleView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
   }

   public abstract void setShowEmpty(Boolean showEmpty);

   public abstract void setShowProgress(Boolean showProgress);
}
