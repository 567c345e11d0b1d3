/*
 * Connects the homepage layout's bottom navigation bar and its ViewPager2 to final fields. Callers
 * either inflate through this class, which calls bind on the new root, or bind an existing root.
 * Both children are required, and bind throws if either is absent.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dranebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KusFragmentHomepageBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BottomNavigationView kusBottomNavigationView;

  public final ViewPager2 viewpager;

  private KusFragmentHomepageBinding(CoordinatorLayout rootView,
      BottomNavigationView kusBottomNavigationView, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.kusBottomNavigationView = kusBottomNavigationView;
    this.viewpager = viewpager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static KusFragmentHomepageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KusFragmentHomepageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A requested attach happens
    // through addView afterward, so parent must be non-null then.
    View root = inflater.inflate(R.layout.kus_fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KusFragmentHomepageBinding bind(View view) {
    // id tracks the required child being looked up. If viewpager is missing after the navigation
    // view is found, id is R.id.viewpager when the throw runs.
    int id = R.id.kus_bottom_navigation_view;
    BottomNavigationView kusBottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
    if (kusBottomNavigationView != null) {
      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (viewpager != null) {
        // The root is cast to CoordinatorLayout, which fails with ClassCastException for any other
        // root type.
        return new KusFragmentHomepageBinding((CoordinatorLayout) view, kusBottomNavigationView, viewpager);
      }
    }
    // This point is reached only when one of the two required children is missing.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
