/*
 * Holds direct references to the child views of the chat history screen, so callers reach them
 * without repeated lookups. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a view inflated elsewhere. bind finds each child by
 * resource id. Some children are required and others may be null. Included sub-layouts are wrapped
 * in their own binding objects built by those classes' bind methods. The fields are final, so the
 * object is fixed once built, and getRoot returns the CoordinatorLayout at the top.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dranebex.ui.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class KusFragmentChatHistoryBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbarLayout;

  public final LinearLayout bottomView;

  public final Button btnNewConversation;

  /**
   * This is the same object as rootView, because bind passes the root view for both.
   */
  public final CoordinatorLayout conversationListLayout;

  public final SwipeRefreshLayout conversationListSwipeRefresh;

  /**
   * This may be null, since bind looks it up without requiring it.
   */
  public final FrameLayout conversationOfflineBanner;

  /**
   * This wraps the view found under empty_chat_view through its own bind. It is always non-null
   * because that view is required.
   */
  public final KusViewEmptyChatHistoryBinding emptyChatView;

  public final AppCompatImageView dranebexWatermark;

  /**
   * This may be null, because bind does not require landscapeToolbar.
   */
  public final Toolbar landscapeToolbar;

  /**
   * This may be null, because bind does not require this view.
   */
  public final ImageView min;

  /**
   * This is null when no motionToolbar view exists under the root. In that case no nested binding
   * is built.
   */
  public final KusAppbarConversationBinding motionToolbar;

  public final KusViewNoNetworkBinding noNetworkView;

  /**
   * This is optional here and is null when offline_banner is absent.
   */
  public final KusViewOfflineBannerBinding offlineBanner;

  public final RecyclerView rvConversation;

  /**
   * This may be null, because bind does not require title.
   */
  public final TextView title;

  private KusFragmentChatHistoryBinding(CoordinatorLayout rootView,
      AppBarLayout appbarLayout, LinearLayout bottomView,
      Button btnNewConversation, CoordinatorLayout conversationListLayout,
      SwipeRefreshLayout conversationListSwipeRefresh,
      FrameLayout conversationOfflineBanner,
      KusViewEmptyChatHistoryBinding emptyChatView,
      AppCompatImageView dranebexWatermark, Toolbar landscapeToolbar,
      ImageView min, KusAppbarConversationBinding motionToolbar,
      KusViewNoNetworkBinding noNetworkView,
      KusViewOfflineBannerBinding offlineBanner, RecyclerView rvConversation,
      TextView title) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomView = bottomView;
    this.btnNewConversation = btnNewConversation;
    this.conversationListLayout = conversationListLayout;
    this.conversationListSwipeRefresh = conversationListSwipeRefresh;
    this.conversationOfflineBanner = conversationOfflineBanner;
    this.emptyChatView = emptyChatView;
    this.dranebexWatermark = dranebexWatermark;
    this.landscapeToolbar = landscapeToolbar;
    this.min = min;
    this.motionToolbar = motionToolbar;
    this.noNetworkView = noNetworkView;
    this.offlineBanner = offlineBanner;
    this.rvConversation = rvConversation;
    this.title = title;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static KusFragmentChatHistoryBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  public static KusFragmentChatHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params and the addView call
    // performs the attach. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.kus_fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KusFragmentChatHistoryBinding bind(View view) {
    // id always holds the last required id that was looked up. When a check fails, control falls
    // to the throw, which names the first missing view. For example, if appbarLayout is found but
    // bottom_view is not, id ends as R.id.bottom_view.
    int id = R.id.appbarLayout;
    AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
    if (appbarLayout != null) {
      id = R.id.bottom_view;
      LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (bottomView != null) {
        id = R.id.btn_new_conversation;
        Button btnNewConversation = (Button) ViewBindings.findChildViewById(view, id);
        if (btnNewConversation != null) {
          // The root itself serves as the conversation list layout. The cast throws
          // ClassCastException if the root is not a CoordinatorLayout.
          CoordinatorLayout conversationListLayout = (CoordinatorLayout) view;
          id = R.id.conversationListSwipeRefresh;
          SwipeRefreshLayout conversationListSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
          if (conversationListSwipeRefresh != null) {
            // Optional lookups pass their id inline and leave id unchanged. A missing optional
            // view therefore gives null, not an exception.
            FrameLayout conversationOfflineBanner = (FrameLayout) ViewBindings.findChildViewById(view, R.id.conversation_offline_banner);
            id = R.id.empty_chat_view;
            View emptyChatView = ViewBindings.findChildViewById(view, id);
            if (emptyChatView != null) {
              KusViewEmptyChatHistoryBinding emptyChatViewBinding = KusViewEmptyChatHistoryBinding.bind(emptyChatView);
              id = R.id.dranebex_watermark;
              AppCompatImageView dranebexWatermark = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
              if (dranebexWatermark != null) {
                Toolbar landscapeToolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.landscapeToolbar);
                ImageView min = (ImageView) ViewBindings.findChildViewById(view, R.id.min);
                View motionToolbar = ViewBindings.findChildViewById(view, R.id.motionToolbar);
                // The nested binding is created only when the included view exists. Calling its
                // bind on null is never attempted.
                KusAppbarConversationBinding motionToolbarBinding = motionToolbar != null
                    ? KusAppbarConversationBinding.bind(motionToolbar) : null;
                id = R.id.no_network_view;
                View noNetworkView = ViewBindings.findChildViewById(view, id);
                if (noNetworkView != null) {
                  KusViewNoNetworkBinding noNetworkViewBinding = KusViewNoNetworkBinding.bind(noNetworkView);
                  View offlineBanner = ViewBindings.findChildViewById(view, R.id.offline_banner);
                  KusViewOfflineBannerBinding offlineBannerBinding = offlineBanner != null
                      ? KusViewOfflineBannerBinding.bind(offlineBanner) : null;
                  id = R.id.rv_conversation;
                  RecyclerView rvConversation = (RecyclerView) ViewBindings.findChildViewById(view, id);
                  if (rvConversation != null) {
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    // The root view is passed twice, as rootView and as conversationListLayout.
                    return new KusFragmentChatHistoryBinding(conversationListLayout, appbarLayout, bottomView,
                        btnNewConversation, conversationListLayout, conversationListSwipeRefresh,
                        conversationOfflineBanner, emptyChatViewBinding, dranebexWatermark, landscapeToolbar, min,
                        motionToolbarBinding, noNetworkViewBinding, offlineBannerBinding, rvConversation, title);
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached only after a required lookup returned null. getResourceName turns the
    // int id into its full resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
