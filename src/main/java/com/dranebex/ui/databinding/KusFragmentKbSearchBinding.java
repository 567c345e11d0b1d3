/*
 * Binds the knowledge-base search screen's app bar, search bar, toolbar, results list and three
 * included sub-layouts to final fields. The inflate overloads inflate the layout and pass the root
 * to bind, and bind can also be used on a view inflated elsewhere. Every child is required, and
 * each included view is wrapped through its own binding's bind. Any field of a returned object is
 * therefore non-null, and getRoot returns the LinearLayout root.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dranebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KusFragmentKbSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appbar;

  public final KusViewEmptyKbBinding emptySearchView;

  public final KusViewNoNetworkBinding noNetworkView;

  public final KusViewOfflineBannerBinding offlineBanner;

  public final RecyclerView rvSearchArticles;

  /**
   * This is the AppCompat SearchView, not the framework one, and the cast in bind requires that
   * type.
   */
  public final SearchView searchBar;

  public final Toolbar toolbar;

  private KusFragmentKbSearchBinding(LinearLayout rootView,
      AppBarLayout appbar, KusViewEmptyKbBinding emptySearchView,
      KusViewNoNetworkBinding noNetworkView,
      KusViewOfflineBannerBinding offlineBanner,
      RecyclerView rvSearchArticles, SearchView searchBar,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptySearchView = emptySearchView;
    this.noNetworkView = noNetworkView;
    this.offlineBanner = offlineBanner;
    this.rvSearchArticles = rvSearchArticles;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static KusFragmentKbSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KusFragmentKbSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the addView call
    // performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.kus_fragment_kb_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KusFragmentKbSearchBinding bind(View view) {
    // The seven lookups each update id first, so a failure reports the first absent view in order.
    // For example, if every view up to rv_search_articles is found but search_bar is missing, the
    // message names search_bar.
    int id = R.id.appbar;
    AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
    if (appbar != null) {
      id = R.id.empty_search_view;
      View emptySearchView = ViewBindings.findChildViewById(view, id);
      if (emptySearchView != null) {
        KusViewEmptyKbBinding emptySearchViewBinding = KusViewEmptyKbBinding.bind(emptySearchView);
        id = R.id.no_network_view;
        View noNetworkView = ViewBindings.findChildViewById(view, id);
        if (noNetworkView != null) {
          KusViewNoNetworkBinding noNetworkViewBinding = KusViewNoNetworkBinding.bind(noNetworkView);
          id = R.id.offline_banner;
          View offlineBanner = ViewBindings.findChildViewById(view, id);
          if (offlineBanner != null) {
            // The offline banner is required here, so its binding is always built.
            KusViewOfflineBannerBinding offlineBannerBinding = KusViewOfflineBannerBinding.bind(offlineBanner);
            id = R.id.rv_search_articles;
            RecyclerView rvSearchArticles = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvSearchArticles != null) {
              id = R.id.search_bar;
              SearchView searchBar = (SearchView) ViewBindings.findChildViewById(view, id);
              if (searchBar != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                  // The root is cast to LinearLayout, and the cast throws if the inflated root is
                  // another type.
                  return new KusFragmentKbSearchBinding((LinearLayout) view, appbar, emptySearchViewBinding,
                      noNetworkViewBinding, offlineBannerBinding, rvSearchArticles, searchBar, toolbar);
                }
              }
            }
          }
        }
      }
    }
    // The stored id is turned into its full resource name for the exception message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
