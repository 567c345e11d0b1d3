/*
 * A RecyclerView that shows an empty-state layout as its background when it has no adapter or the
 * adapter has no items. The constructor inflates that layout from styled attributes, and it is
 * never added as a child. onMeasure renders it into a bitmap drawable sized to this view.
 * updateEmptyState switches the background between that drawable and nothing, and is called from
 * measure, from setAdapter and from an AdapterDataObserver. The observer is registered in
 * setAdapter, removed on detach and registered again on attach.
 */
package com.daltarix.android.library.widget.recyclerview;

import styleable.ChartStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class AwareRecyclerView extends RecyclerView {
  private static final int EMPTY_ITEM_COUNT = 0;

  public Drawable emptyBackground;
  public ViewGroup emptyView;

  /**
   * Stays true until an adapter is handed to the base RecyclerView. That happens only in
   * updateEmptyState, once that adapter reports items.
   */
  public boolean awaitingAdapter = true;

  private Adapter observedAdapter;
  private AdapterDataObserver adapterDataObserver;
  /**
   * Records whether adapterDataObserver is currently registered with observedAdapter, so detaching
   * and swapping adapters unregister it only once.
   */
  private boolean observerRegistered;

  public AwareRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, ChartStyleables.AWARE_RECYCLER_VIEW, 0, 0);
    try {
      // Index 2 selects the empty layout. When it is absent, a fixed layout resource is used, and
      // that same resource is the fallback when the inflated root is not a ViewGroup.
      int emptyViewLayoutId = a.getResourceId(2, 2131558601);
      String emptyTitle = a.getString(1);
      int emptyIcon = a.getResourceId(0, -1);

      // Inflated with this view as parent for layout parameters but not attached, because the
      // empty view is only ever drawn into a bitmap.
      View v = LayoutInflater.from(getContext()).inflate(emptyViewLayoutId, this, false);
      if (v instanceof ViewGroup) {
        this.emptyView = (ViewGroup) v;
      } else {
        this.emptyView = (ViewGroup) LayoutInflater.from(getContext()).inflate(2131558601, this, false);
      }
      setEmptyMessage(emptyTitle);

      // -1 means no icon attribute was given, so the icon view stays as the layout defines it.
      if (emptyIcon != -1) {
        setEmptyIcon(emptyIcon);
      }

    } finally {
      a.recycle();
    }
  }

  /**
   * A count of zero shows emptyBackground, which is null until onMeasure has rendered one. A
   * positive count is the only path to super.setAdapter, and it is taken only the first time,
   * while the base has no adapter. The last check clears the background whenever the adapter
   * actually holds items.
   */
  public final void updateEmptyState(int adapterItemCount, Adapter adapter) {
    if (adapterItemCount == EMPTY_ITEM_COUNT) {
      setBackground(this.emptyBackground);
    } else {
      if (this.awaitingAdapter && getAdapter() == null) {
        this.awaitingAdapter = false;
        setBackground(null);
        super.setAdapter(adapter);
      }
    }

    if (adapter != null && adapter.getItemCount() > 0) {
      setBackground(null);
    }
  }

  private void unregisterObserver() {
    // The flag prevents unregistering twice, which the adapter's observable rejects with an
    // exception.
    if (this.observerRegistered) {
      this.observedAdapter.unregisterAdapterDataObserver(this.adapterDataObserver);
      this.observerRegistered = false;
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Registers again after onDetachedFromWindow removed the observer. After setAdapter(null),
    // observedAdapter is null and nothing is registered.
    if (!this.observerRegistered && this.observedAdapter != null) {
      this.observedAdapter.registerAdapterDataObserver(this.adapterDataObserver);
      this.observerRegistered = true;
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unregisterObserver();

    this.emptyBackground = null;
    this.emptyView = null;
  }

  @Override public final void onMeasure(int widthSpec, int heightSpec) {
    super.onMeasure(widthSpec, heightSpec);

    if (getAdapter() == null || getAdapter().getItemCount() == 0) {
      if (this.emptyView != null) {
        // The bitmap is rebuilt only when the empty view's size differs from this view's, so
        // repeated measure passes reuse it.
        if (this.emptyView.getMeasuredHeight() != getMeasuredHeight() || this.emptyView.getMeasuredWidth() != getMeasuredWidth()) {
          this.emptyView.measure(widthSpec, heightSpec);

          Drawable d = this.emptyBackground;
          // If the empty view measures to zero in either dimension, no bitmap is built and the
          // previous background stays.
          if (this.emptyView.getMeasuredWidth() > 0 && this.emptyView.getMeasuredHeight() > 0) {
            this.emptyView.layout(0, 0, this.emptyView.getMeasuredWidth(), this.emptyView.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(this.emptyView.getMeasuredWidth(), this.emptyView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmap);
            this.emptyView.draw(canvas);
            d = new BitmapDrawable(getResources(), bitmap);
          }
          this.emptyBackground = d;
        }
      }
    }
    // Runs on every measure pass, so the background follows the current item count even without an
    // observer callback.
    updateEmptyState(getAdapter() != null ? getAdapter().getItemCount() : 0, getAdapter());
  }

  @Override public void setAdapter(final Adapter adapter) {
    // Detaches the observer from the previous adapter before the new one is observed.
    unregisterObserver();
    this.observedAdapter = null;
    if (adapter == null) {
      setBackground(this.emptyBackground);
    } else {
      AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {

        @Override public final void onChanged() {
          AwareRecyclerView.this.updateEmptyState(adapter.getItemCount(), adapter);
        }

        // itemCount here is the size of the inserted range, which is positive, so any insertion
        // takes the non-empty branch.
        @Override public final void onItemRangeInserted(int positionStart, int itemCount) {
          AwareRecyclerView.this.updateEmptyState(itemCount, adapter);
        }
      };

      // Registered directly here, so the flag makes onAttachedToWindow skip a second registration.
      adapter.registerAdapterDataObserver(adapterDataObserver);
      this.observedAdapter = adapter;
      this.adapterDataObserver = adapterDataObserver;
      this.observerRegistered = true;

      updateEmptyState(adapter.getItemCount(), adapter);
    }
  }

  public void setEmptyIcon(@DrawableRes int resId) {
    if (this.emptyView != null) {
      // The icon and title are found by android.R.id.icon and android.R.id.title, and a layout
      // without them is left unchanged.
      AppCompatImageView iconView = this.emptyView.findViewById(android.R.id.icon);
      if (iconView != null) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setEmptyMessage(@Nullable String message) {
    if (message == null) {
      // A missing title falls back to a fixed string resource.
      message = getContext().getString(2132017476);
    }

    if (this.emptyView != null) {
      AppCompatTextView titleView = this.emptyView.findViewById(android.R.id.title);
      if (titleView != null) {
        titleView.setText(message);
      }
    }
  }
}
