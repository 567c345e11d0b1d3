/*
 * Gives typed access to the three children of the chat-disabled screen: two included sub-layouts,
 * each wrapped in its own binding, and a toolbar. The inflate overloads inflate the layout and
 * then call bind. bind requires all three children and throws when any one is missing.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dranebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KusFragmentDisabledBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * This is built by KusViewChatDisabledBinding.bind on the view found under chat_disabled.
   */
  public final KusViewChatDisabledBinding chatDisabled;

  public final KusViewNoNetworkBinding noNetworkView;

  public final Toolbar toolbar;

  private KusFragmentDisabledBinding(CoordinatorLayout rootView,
      KusViewChatDisabledBinding chatDisabled,
      KusViewNoNetworkBinding noNetworkView, Toolbar toolbar) {
    this.rootView = rootView;
    this.chatDisabled = chatDisabled;
    this.noNetworkView = noNetworkView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static KusFragmentDisabledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KusFragmentDisabledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. The parent only supplies layout params, and
    // the addView call attaches the root when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.kus_fragment_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KusFragmentDisabledBinding bind(View view) {
    // Each required lookup first stores its id, so the exception below names the first child that
    // was not found. For example, a missing toolbar leaves id as R.id.toolbar.
    int id = R.id.chat_disabled;
    View chatDisabled = ViewBindings.findChildViewById(view, id);
    if (chatDisabled != null) {
      KusViewChatDisabledBinding chatDisabledBinding = KusViewChatDisabledBinding.bind(chatDisabled);
      id = R.id.no_network_view;
      View noNetworkView = ViewBindings.findChildViewById(view, id);
      if (noNetworkView != null) {
        KusViewNoNetworkBinding noNetworkViewBinding = KusViewNoNetworkBinding.bind(noNetworkView);
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
          // The cast assumes the inflated root is a CoordinatorLayout and throws
          // ClassCastException otherwise.
          return new KusFragmentDisabledBinding((CoordinatorLayout) view, chatDisabledBinding, noNetworkViewBinding, toolbar);
        }
      }
    }
    // This runs only when one of the three lookups returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
