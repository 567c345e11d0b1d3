/*
 * Binds one verification_step_item row: a LinearLayout root holding the step indicator with its
 * number, the step text, the status icon and the last-try container. inflate creates the row and
 * passes it to bind. bind checks the five children in order through nested ifs and builds the
 * binding only when all of them are present. The public constructor lets a caller build one from
 * views it already has.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * View binding of verification_step_item (one row of the verification steps list): the numbered
 * indicator, the step text, the status icon and the last-try note below them.
 */
public final class VerificationStepItemBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout stepIndicator;

	@NonNull
	public final AppCompatTextView stepNumber;

	@NonNull
	public final AppCompatTextView stepText;

	@NonNull
	public final AppCompatImageView stepIcon;

	@NonNull
	public final LinearLayout verificationLastTryContainer;

	public VerificationStepItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout stepIndicator,
			@NonNull AppCompatTextView stepNumber, @NonNull AppCompatTextView stepText,
			@NonNull AppCompatImageView stepIcon, @NonNull LinearLayout verificationLastTryContainer) {
		this.rootView = rootView;
		this.stepIndicator = stepIndicator;
		this.stepNumber = stepNumber;
		this.stepText = stepText;
		this.stepIcon = stepIcon;
		this.verificationLastTryContainer = verificationLastTryContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static VerificationStepItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.verification_step_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The first missing view is named in the exception.
	 */
	@NonNull
	public static VerificationStepItemBinding bind(@NonNull View rootView) {
		// id is overwritten just before each lookup, so when an if fails, control falls through
		// with id naming that view. For example, a missing stepIcon leaves id at R.id.stepIcon,
		// and verificationLastTryContainer is never searched.
		int id = R.id.stepIndicator;
		FrameLayout stepIndicator = ViewBindings.findChildViewById(rootView, id);
		if (stepIndicator != null) {
			id = R.id.stepNumber;
			AppCompatTextView stepNumber = ViewBindings.findChildViewById(rootView, id);
			if (stepNumber != null) {
				id = R.id.stepText;
				AppCompatTextView stepText = ViewBindings.findChildViewById(rootView, id);
				if (stepText != null) {
					id = R.id.stepIcon;
					AppCompatImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
					if (stepIcon != null) {
						id = R.id.verificationLastTryContainer;
						LinearLayout lastTry = ViewBindings.findChildViewById(rootView, id);
						if (lastTry != null) {
							// The root must itself be a LinearLayout for this cast to succeed.
							return new VerificationStepItemBinding((LinearLayout) rootView, stepIndicator, stepNumber,
									stepText, stepIcon, lastTry);
						}
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
