/*
 * Binds a WeeklyRevenueViewModel to a refreshable list layout. The view model's selected-label
 * ObservableField is observed in slot 0, and its text goes to the empty view. A full bind also
 * sets the refresh colors, turns off the refresh gesture and adds a horizontal divider to the
 * list. Bit 0x1 marks a label change, 0x2 a new view model and 0x4 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.extensions.ViewBindingAdapters;
import app.revenue.weekly.WeeklyRevenueViewModel;

import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView;

public final class RefreshListBinding extends ListContentBinding2 {

  /**
   * Maps two view ids to slots 4 and 5 so those views can be located during view mapping.
   */
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362404, 4);
    sViewsWithIds.put(2131362981, 5);
  }

  public RefreshListBinding(Object component, View view,
      ConstraintLayout container, SwipeRefreshLayout refresh, AppCompatTextView empty, AwareRecyclerView list0) {
    super(component, view, container, refresh, empty, list0);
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
      // 0x4 replaces any pending bits. Because mask 0x7 includes it, a full bind both runs the
      // one-time setup and re-reads the label.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the selected label, is ever registered; any other slot returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelSelectedLabel((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedLabel(ObservableField<String> viewModelSelectedLabel,
      int fieldId) {
    // Only fieldId 0 marks bit 0x1 and triggers a rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are taken and zeroed under the lock, so changes made during the bind land in the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableField<String> viewModelSelectedLabel = null;
    WeeklyRevenueViewModel viewModel = this.viewModel;
    String viewModelSelectedLabelGet = null;

    // 0x7 covers all three bits. With flags 0x2 (new view model), 0x2 & 0x7 = 2, so the label
    // field is fetched from the new model.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.selectedLabel
            viewModelSelectedLabel = viewModel.getSelectedLabel();
        }
        // This moves the slot 0 observer onto the current field, or unregisters it when the field
        // is null, so a replaced view model no longer drives the empty view.
        updateRegistration(0, viewModelSelectedLabel);

        if (viewModelSelectedLabel != null) {
            // read the current value of viewModel.selectedLabel
            viewModelSelectedLabelGet = (String) viewModelSelectedLabel.get();
        }
    }
    // This setup runs only when bit 0x4 is set, which happens after invalidateAll but not on label
    // or view model changes.
    if ((dirtyFlags & 0x4L) != 0) {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swipeRefreshLayout, "swipeRefreshLayout");
        // The color scheme is set and then the SwipeRefreshLayout is disabled, so pull-to-refresh
        // does not respond in this layout.
        swipeRefreshLayout.setColorSchemeResources(2131100656);
        SwipeRefreshLayout swipeRefreshLayout1 = this.swipeRefreshLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swipeRefreshLayout1, "swipeRefreshLayout");
        swipeRefreshLayout1.setEnabled(false);
        ViewBindingAdapters.setHorizontalDivider(this.recyclerView, 2131231028);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // If the view model or its field is null, the empty view receives null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, viewModelSelectedLabelGet);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 25 stores the view model and marks bit 0x2. notifyPropertyChanged informs
    // observers of this binding, and requestRebind schedules executeBindings; any other id returns
    // false.
    if (25 == variableId) {
      this.viewModel = (WeeklyRevenueViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(25);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
