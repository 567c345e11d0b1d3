/*
 * Binds a PerformanceViewModel to a performance header made of a coordinator layout, an arc
 * progress bar, an icon, text views, two stat views and three included child bindings. The
 * constructor maps the inflated views into a 15-slot array and registers the includes as children.
 * Ten LiveData sources each own one dirty bit, from 0x1 to 0x200, which onFieldChange sets.
 * Setting the view model marks 0x400 and invalidateAll marks 0x800. executeBindings takes and
 * clears the flags, re-reads only the sources whose own bit, 0x400 or 0x800 is set, pushes those
 * values into the views and finally runs the child bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ViewBindingAdapters;
import app.form.FormState;
import app.form.ExtendedFormState;
import app.performance.PerformanceViewModel;

import com.daltarix.android.library.widget.progress.AnimatedArcProgressBar;
import com.lorvonix.ui.performance.header.view.PerformanceStatView;

/**
 * dirtyFlags is a bitmask: 0x1–0x200 track LiveData slots 0–9, 0x400 the viewModel variable and
 * 0x800 a full invalidation. A mask such as 0xc01 therefore means "slot 0 changed, or a new view
 * model, or everything".
 */
public final class PerformanceHeaderBinding2 extends PerformanceBinding {

  /**
   * Index 0 of the bindings array is the view that holds the collapsing toolbar include, which is
   * bound at slot 13. Index 1 holds both goal card includes, at slots 11 and 12.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
  /**
   * Maps one view id to slot 14, so that mapBindings can also locate that view by its id.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800.
   */
  public long dirtyFlags = -1L;

  public final AppBarBinding collapsingToolbarBinding;
  public final ProgressInfoBinding goalProgressCardBinding;
  public final ActionTextsBinding goalTextCardBinding;
  public final ConstraintLayout rootLayout;
  public final AnimatedArcProgressBar progressBar;
  public final AppCompatImageView iconView;
  public final AppCompatTextView titleView;

  static {
    String[] toolbarLayouts = {"layout_performance_collapsing_toolbar"};
    sIncludes.setIncludes(0, toolbarLayouts, new int[]{13}, new int[]{R.layout.layout_performance_collapsing_toolbar});
    String[] cardLayouts = {"layout_performance_goal_progress_card", "layout_performance_goal_text_card"};
    sIncludes.setIncludes(1, cardLayouts, new int[]{11, 12}, new int[]{R.layout.layout_performance_goal_progress_card, R.layout.layout_performance_goal_text_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362900, 14);
  }

  public PerformanceHeaderBinding2(DataBindingComponent dataBindingComponent, View view) {
    // mapBindings walks the view tree once and returns a 15-element array indexed by the slots
    // that sIncludes and sViewsWithIds refer to. The private constructor then picks views out of
    // that array by index.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
  }

  private PerformanceHeaderBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
    // Slots 0, 3, 9, 10, 6 and 8 go to the parent's coordinatorLayout, recyclerView, firstStat,
    // secondStat, titleText and subtitleText. These indices must stay in step with the layout's
    // slot numbering.
    super(dataBindingComponent, view, (CoordinatorLayout) objects[0], (RecyclerView) objects[3],
        (PerformanceStatView) objects[9], (PerformanceStatView) objects[10],
        (AppCompatTextView) objects[6], (AppCompatTextView) objects[8]);
    // Each view's tag is cleared once the view has been captured. setContainedBinding registers
    // each include as a child binding so that it is tied to this binding.
    coordinatorLayout.setTag(null);
    this.collapsingToolbarBinding = (AppBarBinding) objects[13];
    setContainedBinding(this.collapsingToolbarBinding);
    ((LinearLayout) objects[1]).setTag(null);
    this.goalProgressCardBinding = (ProgressInfoBinding) objects[11];
    setContainedBinding(this.goalProgressCardBinding);
    this.goalTextCardBinding = (ActionTextsBinding) objects[12];
    setContainedBinding(this.goalTextCardBinding);
    rootLayout = (ConstraintLayout) objects[2];
    rootLayout.setTag(null);
    progressBar = (AnimatedArcProgressBar) objects[4];
    progressBar.setTag(null);
    iconView = (AppCompatImageView) objects[5];
    iconView.setTag(null);
    titleView = (AppCompatTextView) objects[7];
    titleView.setTag(null);
    recyclerView.setTag(null);
    firstStat.setTag(null);
    secondStat.setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);
    // setRootTag links this binding to its root view; invalidateAll then schedules the first full
    // bind.
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // The binding's own bits are checked under the lock first. If none are set, the result depends
    // on whether any of the three included bindings still has pending work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return (goalProgressCardBinding.hasPendingBindings()) || (goalTextCardBinding
        .hasPendingBindings()) || (collapsingToolbarBinding.hasPendingBindings());
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x800 replaces any pending bits instead of adding to them. Every mask in
      // executeBindings (0xfff, 0xc0x, 0xc00, 0xd00, 0xe00, 0x800) includes 0x800, so this single
      // bit forces every view to be rebound.
      dirtyFlags = 0x800L;
    }
    // The includes are invalidated too, so the goal cards and the toolbar refresh in the same pass
    // as the header.
    goalProgressCardBinding.invalidateAll();
    goalTextCardBinding.invalidateAll();
    collapsingToolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Slot 0 is the summaryState LiveData registered in executeBindings, so this handler marks bit
   * 0x1. Only fieldId 0 counts as a change; any other id returns false and requests no rebind.
   */
  public final boolean onTitleStatChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 1 is ratingState and maps to bit 0x2.
   */
  public final boolean onSubtitleStatChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 2 is lastResult and maps to bit 0x4.
   */
  public final boolean onTargetStatChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 3 is scoreState and maps to bit 0x8.
   */
  public final boolean onSummaryChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 4 is errorState and maps to bit 0x10.
   */
  public final boolean onAnimatedValueChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 5 is detailsState and maps to bit 0x20.
   */
  public final boolean onBadgeChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 6 is isLoading and maps to bit 0x40.
   */
  public final boolean onAccentChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 7 is countState and maps to bit 0x80.
   */
  public final boolean onProgressChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Slot 8 is historyState and maps to bit 0x100.
   */
  public final boolean onVisibilityChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x100L;
        }
        return true;
      }
      default:
        return false;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onTitleStatChanged(fieldId);
      case 1:
        return onSubtitleStatChanged(fieldId);
      case 2:
        return onTargetStatChanged(fieldId);
      case 3:
        return onSummaryChanged(fieldId);
      case 4:
        return onAnimatedValueChanged(fieldId);
      case 5:
        return onBadgeChanged(fieldId);
      case 6:
        return onAccentChanged(fieldId);
      case 7:
        return onProgressChanged(fieldId);
      case 8:
        return onVisibilityChanged(fieldId);
      case 9:
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x200L;
          }
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives during the bind
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The view model is read once, so the whole pass works against a single instance even if
    // setVariable runs meanwhile.
    PerformanceViewModel viewModel = this.viewModel;
    // Every local starts as null, false or 0, so a missing view model or LiveData binds default
    // values. For example, with viewModel null, secondStat receives a null current stat.
    LiveData<String> performanceViewModelSummaryState = null;
    String viewModelSummaryStateGetValue = null;
    LiveData<String> performanceViewModelRatingState = null;
    String performanceViewModelRatingStateGetValue = null;
    LiveData<String> viewModelLastResult = null;
    String viewModelLastResultGetValue = null;
    LiveData<String> performanceViewModelScoreState = null;
    String performanceViewModelScoreStateGetValue = null;
    ExtendedFormState performanceViewModelEventCollector = null;
    FormState performanceViewModelMetricsCollector = null;
    LiveData<String> performanceViewModelErrorState = null;
    String viewModelErrorStateGetValue = null;
    LiveData<String> performanceViewModelDetailsState = null;
    String performanceViewModelDetailsStateGetValue = null;
    LiveData<Boolean> viewModelIsLoading = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
    LiveData<Integer> performanceViewModelCountState = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelCountStateGetValue = 0;
    LiveData<String> performanceViewModelHistoryState = null;
    String viewModelHistoryStateGetValue = null;
    LiveData<Boolean> performanceViewModelIsRefreshing = null;
    boolean viewModelIsRefreshingGetValue = false;

    // 0xfff covers every bit, so the reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0xfffL) != 0) {
      // 0xc01 is bit 0x1 plus 0x400 and 0x800. With flags 0x400 (new view model), 0x400 & 0xc01 =
      // 0x400, so summaryState is read from the new model.
      if ((dirtyFlags & 0xc01L) != 0) {
        if (viewModel != null) {
          // read viewModel.summaryState
          performanceViewModelSummaryState = viewModel.getSummaryState();
        }
        // This observes the current LiveData in slot 0 and drops any earlier registration; with
        // null it only unregisters. Future value changes then arrive through onFieldChange.
        updateLiveDataRegistration(0, performanceViewModelSummaryState);

        if (performanceViewModelSummaryState != null) {
          // read viewModel.summaryState.getValue()
          viewModelSummaryStateGetValue = performanceViewModelSummaryState.getValue();
        }
      }
      if ((dirtyFlags & 0xc02L) != 0) {
        if (viewModel != null) {
          // read viewModel.ratingState
          performanceViewModelRatingState = viewModel.getRatingState();
        }
        updateLiveDataRegistration(1, performanceViewModelRatingState);

        if (performanceViewModelRatingState != null) {
          // read viewModel.ratingState.getValue()
          performanceViewModelRatingStateGetValue = performanceViewModelRatingState.getValue();
        }
      }
      if ((dirtyFlags & 0xc04L) != 0) {
        if (viewModel != null) {
          // read viewModel.lastResult
          viewModelLastResult = viewModel.getLastResult();
        }
        updateLiveDataRegistration(2, viewModelLastResult);

        if (viewModelLastResult != null) {
          // read viewModel.lastResult.getValue()
          viewModelLastResultGetValue = viewModelLastResult.getValue();
        }
      }
      if ((dirtyFlags & 0xc08L) != 0) {
        if (viewModel != null) {
          // read viewModel.scoreState
          performanceViewModelScoreState = viewModel.getScoreState();
        }
        updateLiveDataRegistration(3, performanceViewModelScoreState);

        if (performanceViewModelScoreState != null) {
          // read viewModel.scoreState.getValue()
          performanceViewModelScoreStateGetValue = performanceViewModelScoreState.getValue();
        }
      }
      // The two collectors are plain references rather than LiveData, so they have no slot. They
      // are re-read only on a new view model or a full bind (0xc00).
      if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
        // read viewModel.eventCollector
        performanceViewModelEventCollector = viewModel.getEventCollector();
        // read viewModel.metricsCollector
        performanceViewModelMetricsCollector = viewModel.getMetricsCollector();
      }
      if ((dirtyFlags & 0xc10L) != 0) {
        if (viewModel != null) {
          // read viewModel.errorState
          performanceViewModelErrorState = viewModel.getErrorState();
        }
        updateLiveDataRegistration(4, performanceViewModelErrorState);

        if (performanceViewModelErrorState != null) {
          // read viewModel.errorState.getValue()
          viewModelErrorStateGetValue = performanceViewModelErrorState.getValue();
        }
      }
      if ((dirtyFlags & 0xc20L) != 0) {
        if (viewModel != null) {
          // read viewModel.detailsState
          performanceViewModelDetailsState = viewModel.getDetailsState();
        }
        updateLiveDataRegistration(5, performanceViewModelDetailsState);

        if (performanceViewModelDetailsState != null) {
          // read viewModel.detailsState.getValue()
          performanceViewModelDetailsStateGetValue = performanceViewModelDetailsState.getValue();
        }
      }
      if ((dirtyFlags & 0xc40L) != 0) {
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        updateLiveDataRegistration(6, viewModelIsLoading);

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(
            viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
      }
      if ((dirtyFlags & 0xc80L) != 0) {
        if (viewModel != null) {
          // read viewModel.countState
          performanceViewModelCountState = viewModel.getCountState();
        }
        updateLiveDataRegistration(7, performanceViewModelCountState);

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countState.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelCountStateGetValue = ViewDataBinding.safeUnbox(
            performanceViewModelCountState != null ? performanceViewModelCountState.getValue() : null);
      }
      // 0xd00 is the history bit 0x100 plus 0x400 and 0x800.
      if ((dirtyFlags & 0xd00L) != 0) {
        if (viewModel != null) {
          // read viewModel.historyState
          performanceViewModelHistoryState = viewModel.getHistoryState();
        }
        updateLiveDataRegistration(8, performanceViewModelHistoryState);

        if (performanceViewModelHistoryState != null) {
          // read viewModel.historyState.getValue()
          viewModelHistoryStateGetValue = performanceViewModelHistoryState.getValue();
        }
      }
      // 0xe00 is the refreshing bit 0x200 plus 0x400 and 0x800; the unboxed value drives the
      // visibility of rootLayout.
      if ((dirtyFlags & 0xe00L) != 0) {
        if (viewModel != null) {
          // read viewModel.isRefreshing
          performanceViewModelIsRefreshing = viewModel.isRefreshing();
        }
        updateLiveDataRegistration(9, performanceViewModelIsRefreshing);

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
        viewModelIsRefreshingGetValue = ViewDataBinding.safeUnbox(
            performanceViewModelIsRefreshing != null ? performanceViewModelIsRefreshing.getValue() : null);
      }
    }
    // View updates use the same masks as the reads, so each view is touched only when its own
    // source changed, the view model changed, or on a full bind. The collectors are handed to the
    // goal card includes.
    if ((dirtyFlags & 0xc00L) != 0) {
        this.goalProgressCardBinding.setProgressViewModel(performanceViewModelMetricsCollector);
        this.goalTextCardBinding.setItem(performanceViewModelEventCollector);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
        ViewBindingAdapters.setVisible(this.rootLayout, viewModelIsRefreshingGetValue);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelCountStateGetValue);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        ViewBindingAdapters.showImageOrHide(this.iconView, viewModelLastResultGetValue);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        ViewBindingAdapters.setVisible(this.titleView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        ViewBindingAdapters.setVisible(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
    }
    // Bit 0x800 is set only at construction and by invalidateAll, so nested scrolling is turned
    // off on full binds and never on data changes.
    if ((dirtyFlags & 0x800L) != 0) {
        RecyclerView recyclerView = this.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.setNestedScrollingEnabled(false);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        // firstStat takes rating as its current value and score as its target, while secondStat
        // takes summary and history. Each setter is guarded separately, so one source changing
        // does not rewrite the others.
        this.firstStat.setCurrentStat(performanceViewModelRatingStateGetValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        this.firstStat.setTargetStat(performanceViewModelScoreStateGetValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        this.secondStat.setCurrentStat(viewModelSummaryStateGetValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
        this.secondStat.setTargetStat(viewModelHistoryStateGetValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        // errorState fills titleText and detailsState fills subtitleText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelErrorStateGetValue);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, performanceViewModelDetailsStateGetValue);
    }
    // The child bindings run last, so they see the collectors that were set earlier in this same
    // pass.
    executeBindingsOn(goalProgressCardBinding);
    executeBindingsOn(goalTextCardBinding);
    executeBindingsOn(collapsingToolbarBinding);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 25 is accepted. Storing it marks 0x400, which by the masks above re-reads
    // every LiveData and both collectors on the next bind. Any other id returns false.
    if (25 == variableId) {
      this.viewModel = (PerformanceViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      // notifyPropertyChanged informs observers of this binding about variable 25. requestRebind
      // schedules executeBindings rather than running it immediately.
      notifyPropertyChanged(25);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to every include, since LiveData bound through data binding only
    // delivers updates while a lifecycle owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    goalProgressCardBinding.setLifecycleOwner(lifecycleOwner);
    goalTextCardBinding.setLifecycleOwner(lifecycleOwner);
    collapsingToolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
}
