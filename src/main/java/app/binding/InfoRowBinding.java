/*
 * Finds the icon, subtitle and caption views under a LinearLayoutCompat row and exposes them with
 * that row as root; bind either returns a complete binding or throws.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

public final class InfoRowBinding implements androidx.viewbinding.ViewBinding {

	/**
	 * The root.
	 */
	@NonNull
	public final LinearLayoutCompat rootView;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final AppCompatTextView subtitle;

	@NonNull
	public final TextView caption;

	public InfoRowBinding(@NonNull LinearLayoutCompat rootView,
			@NonNull ImageView icon, @NonNull AppCompatTextView subtitle,
			@NonNull TextView caption) {
		this.rootView = rootView;
		this.icon = icon;
		this.subtitle = subtitle;
		this.caption = caption;
	}

	@NonNull
	public static InfoRowBinding bind(@NonNull View rootView) {
		// The cast runs before any lookup, so a root of another type fails with ClassCastException
		// rather than with the missing-view exception.
		LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;
		// id holds the view being looked up, so a missing one can be named below.
		int id;
		// Every failed lookup breaks out of this labeled block to the throw below; the return
		// inside it runs only when all three views are found.
		missingId:
		{
			id = R.id.icon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.subtitle;
			AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.caption;
			TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			return new InfoRowBinding(rootLayout, icon, subtitle, caption);
		}
		// getResourceName turns the numeric id into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public LinearLayoutCompat getRoot() {
		return rootView;
	}
}
