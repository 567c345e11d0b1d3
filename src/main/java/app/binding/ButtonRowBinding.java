/*
 * Looks up the back image button, the title text and the container of the button_row layout, and
 * keeps them together with its FrameLayout root; inflate creates the layout and bind performs the
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * Holds an image button, its title and the enclosing container view of button_row (the bar of
 * TransparentToolbar); all three are required and final after construction.
 */
public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final AppCompatImageButton btnToolbarBack;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final View container;

	public ButtonRowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageButton btnToolbarBack,
			@NonNull AppCompatTextView title, @NonNull View container) {
		this.rootView = rootView;
		this.btnToolbarBack = btnToolbarBack;
		this.title = title;
		this.container = container;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so the inflated root itself rather than the parent is
		// returned and bound; when attachToParent is true the root is added afterwards, which
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.button_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The first missing view is named in the exception.
	 */
	@NonNull
	public static ButtonRowBinding bind(@NonNull View rootView) {
		// The lookups run in order (back button, title, container), and each runs only if the
		// previous one succeeded.
		int id = R.id.btnToolbarBack;
		AppCompatImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
		if (btnToolbarBack != null) {
			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title != null) {
				id = R.id.container;
				View container = ViewBindings.findChildViewById(rootView, id);
				if (container != null) {
					// The root is cast to FrameLayout, so a root of another type fails with
					// ClassCastException even when all three children exist.
					return new ButtonRowBinding((FrameLayout) rootView, btnToolbarBack, title, container);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
