/*
 * Binding for a layout whose views are found by id but carry no expressions. Its dirty flag is
 * only set and cleared, no view is updated, field changes are ignored, and setVariable accepts
 * only variable id 25, cast to TripRequestViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorvonix.ui.trip.request.TripRequestViewModel;

public final class PerformanceScreenBinding extends BaseDataBinding {

  /**
   * Maps twelve view ids to binding slots 1 to 12 so those views can be located during view
   * mapping.
   */
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362282, 1);
    sViewsWithIds.put(2131362127, 2);
    sViewsWithIds.put(2131362128, 3);
    sViewsWithIds.put(2131362641, 4);
    sViewsWithIds.put(2131362642, 5);
    sViewsWithIds.put(2131362643, 6);
    sViewsWithIds.put(2131363153, 7);
    sViewsWithIds.put(2131363154, 8);
    sViewsWithIds.put(2131362379, 9);
    sViewsWithIds.put(2131362377, 10);
    sViewsWithIds.put(2131362378, 11);
    sViewsWithIds.put(2131363155, 12);
  }

  public PerformanceScreenBinding(Object component, View view,
      int numBindings) {
    super(component, view, numBindings);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit ever set here; hasPendingBindings reports true until executeBindings
      // clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // executeBindings only clears the flags, so a rebind request leaves every view as it is.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (25 == variableId) {
      // A non-null value of another type causes a ClassCastException at this cast.
      TripRequestViewModel viewModel = (TripRequestViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
