package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds an image button, its title and the enclosing container view; all three are required and
 * final after construction.
 */
public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final AppCompatImageButton button;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final View container;

	public ButtonRowBinding(@NonNull AppCompatImageButton button,
			@NonNull AppCompatTextView title, @NonNull View container) {
		this.button = button;
		this.title = title;
		this.container = container;
	}

}
