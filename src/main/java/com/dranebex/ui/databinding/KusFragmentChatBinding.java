/*
 * Binds the kus_fragment_chat layout: a ConstraintLayout root holding the chat list, a
 * swipe-refresh container, a KusChatInputView, an app bar layout, buttons, images, a Barrier and
 * two included sub-layouts. bind looks up each required child by id in turn. For the two included
 * ones, it wraps the found view in its own binding class, so chatAppBar and offlineBanner are
 * bindings rather than views. Any missing id stops construction with an exception naming it, and
 * both inflate methods end in bind.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dranebex.ui.R;
import com.dranebex.ui.ui.chat.input.KusChatInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KusFragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnNewConversation;

  /**
   * Holds a binding built from the chat_app_bar view, so that sub-layout's children are reached
   * through this field rather than through views stored here.
   */
  @NonNull
  public final KusAppbarChatBinding chatAppBar;

  @NonNull
  public final SwipeRefreshLayout chatSwiperefresh;

  @NonNull
  public final KusChatInputView inputView;

  @NonNull
  public final AppBarLayout kusChatAppBarLayout;

  @NonNull
  public final AppCompatImageView dranebexWatermark;

  @NonNull
  public final FrameLayout newConversationBtnLayout;

  /**
   * Like chatAppBar, a nested binding built from the view with id offline_banner.
   */
  @NonNull
  public final KusViewOfflineBannerBinding offlineBanner;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView scrollButton;

  /**
   * Takes thirteen parameters, the root plus one per public field, and the nested bindings arrive
   * already built.
   */
  private KusFragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnNewConversation, @NonNull KusAppbarChatBinding chatAppBar,
      @NonNull SwipeRefreshLayout chatSwiperefresh, @NonNull KusChatInputView inputView,
      @NonNull AppBarLayout kusChatAppBarLayout, @NonNull AppCompatImageView dranebexWatermark,
      @NonNull FrameLayout newConversationBtnLayout,
      @NonNull KusViewOfflineBannerBinding offlineBanner, @NonNull ImageView offlineImage,
      @NonNull RecyclerView rvChat, @NonNull TextView scrollButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnNewConversation = btnNewConversation;
    this.chatAppBar = chatAppBar;
    this.chatSwiperefresh = chatSwiperefresh;
    this.inputView = inputView;
    this.kusChatAppBarLayout = kusChatAppBarLayout;
    this.dranebexWatermark = dranebexWatermark;
    this.newConversationBtnLayout = newConversationBtnLayout;
    this.offlineBanner = offlineBanner;
    this.offlineImage = offlineImage;
    this.rvChat = rvChat;
    this.scrollButton = scrollButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by addView only when attachToParent is true. A null
   * parent in that case fails on addView.
   */
  @NonNull
  public static KusFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields, barrier first and scrollButton last, so the earliest
    // missing one in that order is the one reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_new_conversation;
      Button btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }

      id = R.id.chat_app_bar;
      // Looked up as a plain View and then handed to KusAppbarChatBinding.bind, whose result is
      // what the chatAppBar field stores.
      View chatAppBar = ViewBindings.findChildViewById(rootView, id);
      if (chatAppBar == null) {
        break missingId;
      }
      KusAppbarChatBinding binding_chatAppBar = KusAppbarChatBinding.bind(chatAppBar);

      id = R.id.chat_swiperefresh;
      SwipeRefreshLayout chatSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatSwiperefresh == null) {
        break missingId;
      }

      id = R.id.input_view;
      // The generic lookup casts to KusChatInputView, so the view with id input_view must be that
      // class or a subclass.
      KusChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.kus_chat_app_bar_layout;
      AppBarLayout kusChatAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kusChatAppBarLayout == null) {
        break missingId;
      }

      id = R.id.dranebex_watermark;
      AppCompatImageView dranebexWatermark = ViewBindings.findChildViewById(rootView, id);
      if (dranebexWatermark == null) {
        break missingId;
      }

      id = R.id.new_conversation_btn_layout;
      FrameLayout newConversationBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (newConversationBtnLayout == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      // Same pattern as chat_app_bar: the raw view is found, checked for null, and only then
      // passed to KusViewOfflineBannerBinding.bind.
      View offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }
      KusViewOfflineBannerBinding binding_offlineBanner = KusViewOfflineBannerBinding.bind(offlineBanner);

      id = R.id.offline_image;
      ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.scrollButton;
      TextView scrollButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new KusFragmentChatBinding((ConstraintLayout) rootView, barrier, btnNewConversation,
          binding_chatAppBar, chatSwiperefresh, inputView, kusChatAppBarLayout, dranebexWatermark,
          newConversationBtnLayout, binding_offlineBanner, offlineImage, rvChat, scrollButton);
    }
    // Example: with every view present up to new_conversation_btn_layout but offline_banner
    // absent, id is R.id.offline_banner. Its nested bind is never called, and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
