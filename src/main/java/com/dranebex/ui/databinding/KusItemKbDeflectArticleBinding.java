/*
 * Binds one article row of kus_item_kb_deflect_article. inflate creates the row and passes it to
 * bind, which finds the title view so a holder can set the article's text through the title field.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

/**
 * Typed handles to the views of kus_item_kb_deflect_article.
 */
public final class KusItemKbDeflectArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private KusItemKbDeflectArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemKbDeflectArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the row's root layout_ attributes are ignored because
    // nothing supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemKbDeflectArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kus_item_kb_deflect_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemKbDeflectArticleBinding bind(@NonNull View rootView) {
    // Views are looked up in field order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.title;
      // Finds the view with id title below the root; if the layout drops it, bind throws with that
      // resource name instead of returning a binding.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both the lookup and this cast must succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new KusItemKbDeflectArticleBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
