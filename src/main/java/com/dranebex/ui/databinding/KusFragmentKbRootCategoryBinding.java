/*
 * Holds references to the knowledge-base root category screen: app bar, category list, loading
 * spinner, toolbars and several included sub-layouts. The inflate overloads inflate the layout and
 * call bind, which can also be used on an existing view. bind checks the required children one by
 * one, wraps included views in their own bindings, and leaves optional ones null. The first
 * required child that is missing aborts the process with an exception naming it.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dranebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KusFragmentKbRootCategoryBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final KusViewEmptyKbBinding emptySearchView;

  public final AppCompatImageView dranebexWatermark;

  /**
   * This may be null, since bind looks up loading_spinner without requiring it.
   */
  public final ProgressBar loadingSpinner;

  public final KusViewNoNetworkBinding noNetworkView;

  /**
   * The offline banner is required on this screen, so this is never null after bind succeeds.
   */
  public final KusViewOfflineBannerBinding offlineBanner;

  public final RecyclerView rvKbCategories;

  /**
   * This is null when no search_toolbar view is present, because the nested binding is built only
   * if the view exists.
   */
  public final KusAppbarKbBinding searchToolbar;

  /**
   * This may be null, because this screen's bind does not require the toolbar.
   */
  public final Toolbar toolbar;

  private KusFragmentKbRootCategoryBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, KusViewEmptyKbBinding emptySearchView,
      AppCompatImageView dranebexWatermark, ProgressBar loadingSpinner,
      KusViewNoNetworkBinding noNetworkView,
      KusViewOfflineBannerBinding offlineBanner,
      RecyclerView rvKbCategories, KusAppbarKbBinding searchToolbar,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptySearchView = emptySearchView;
    this.dranebexWatermark = dranebexWatermark;
    this.loadingSpinner = loadingSpinner;
    this.noNetworkView = noNetworkView;
    this.offlineBanner = offlineBanner;
    this.rvKbCategories = rvKbCategories;
    this.searchToolbar = searchToolbar;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static KusFragmentKbRootCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KusFragmentKbRootCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. A requested attach is performed by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.kus_fragment_kb_root_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KusFragmentKbRootCategoryBinding bind(View view) {
    // id is set before each required lookup and left untouched by optional ones. If
    // no_network_view is missing, for example, the throw reports R.id.no_network_view.
    int id = R.id.appbar;
    AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
    if (appbar != null) {
      id = R.id.empty_search_view;
      View emptySearchView = ViewBindings.findChildViewById(view, id);
      if (emptySearchView != null) {
        KusViewEmptyKbBinding emptySearchViewBinding = KusViewEmptyKbBinding.bind(emptySearchView);
        id = R.id.dranebex_watermark;
        AppCompatImageView dranebexWatermark = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (dranebexWatermark != null) {
          // This optional lookup sits between required checks but does not change id, so a missing
          // spinner gives null, not an error.
          ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_spinner);
          id = R.id.no_network_view;
          View noNetworkView = ViewBindings.findChildViewById(view, id);
          if (noNetworkView != null) {
            KusViewNoNetworkBinding noNetworkViewBinding = KusViewNoNetworkBinding.bind(noNetworkView);
            id = R.id.offline_banner;
            View offlineBanner = ViewBindings.findChildViewById(view, id);
            if (offlineBanner != null) {
              // The banner binding is built only after confirming the view exists, so its bind
              // never receives null.
              KusViewOfflineBannerBinding offlineBannerBinding = KusViewOfflineBannerBinding.bind(offlineBanner);
              id = R.id.rv_kb_categories;
              RecyclerView rvKbCategories = (RecyclerView) ViewBindings.findChildViewById(view, id);
              if (rvKbCategories != null) {
                View searchToolbar = ViewBindings.findChildViewById(view, R.id.search_toolbar);
                // This nested binding is created only when search_toolbar exists, otherwise null
                // is passed on.
                KusAppbarKbBinding searchToolbarBinding = searchToolbar != null ? KusAppbarKbBinding.bind(searchToolbar) : null;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                // The root is cast to CoordinatorLayout, and the cast fails for any other root
                // type.
                return new KusFragmentKbRootCategoryBinding((CoordinatorLayout) view, appbar, emptySearchViewBinding,
                    dranebexWatermark, loadingSpinner, noNetworkViewBinding, offlineBannerBinding, rvKbCategories,
                    searchToolbarBinding, toolbar);
              }
            }
          }
        }
      }
    }
    // This is reached only when one of the six required lookups returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
