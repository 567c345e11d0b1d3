/*
 * Inflates kus_view_avatar and binds its ConstraintLayout root to an avatar ImageView and an
 * initials TextView. Either inflate overload ends in bind, which needs img_avatar and
 * tv_avatar_initials under the root. It throws a NullPointerException naming whichever of the two
 * was checked and found missing first.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranebex.ui.R;

public final class KusViewAvatarBinding implements ViewBinding {
    public final ImageView imgAvatar;
    private final ConstraintLayout rootView;
    public final TextView tvAvatarInitials;

    private KusViewAvatarBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.imgAvatar = imageView;
        this.tvAvatarInitials = textView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static KusViewAvatarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflation passes attachToRoot false, so the parent only provides layout params. When z is
     * true the view is then added to viewGroup, which must be non-null.
     */
    public static KusViewAvatarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.kus_view_avatar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static KusViewAvatarBinding bind(View view) {
        int i = R.id.img_avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_avatar_initials;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new KusViewAvatarBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        // If img_avatar is missing, i still holds R.id.img_avatar and the initials view is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public View getRoot() {
        return this.rootView;
    }
}
