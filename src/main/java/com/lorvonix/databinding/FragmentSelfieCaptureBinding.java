/*
 * Holds the selfie capture layout's root and its content frame. inflate creates the views and
 * passes the root to bind, which finds the frame by id and builds the binding.
 */
package com.lorvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * View binding of fragment_selfie_capture: the container the SDK selfie screen is put in.
 */
public final class FragmentSelfieCaptureBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout contentLayout;

	public FragmentSelfieCaptureBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentSelfieCaptureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so bind works on the new root. The root is attached
		// afterwards only when asked, and parent must then be non-null.
		View root = inflater.inflate(R.layout.fragment_selfie_capture, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The first missing view is named in the exception.
	 */
	@NonNull
	public static FragmentSelfieCaptureBinding bind(@NonNull View rootView) {
		int id = R.id.contentLayout;
		// Returns null when no view with this id is found under the root.
		FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
		if (contentLayout != null) {
			// The cast requires the layout's root to be a LinearLayout; any other root type throws
			// ClassCastException.
			return new FragmentSelfieCaptureBinding((LinearLayout) rootView, contentLayout);
		}
		// The message carries the full resource name of the id, in the form
		// package:id/contentLayout.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
