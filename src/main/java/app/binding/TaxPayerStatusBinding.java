/*
 * Looks up the nine child views of the tax_payer_status layout, from the title and description
 * through the two option rows to the start button, and keeps them as public fields. bind casts the
 * given root to LinearLayout and hands it to the private constructor, which does every lookup in
 * one pass. No field is checked, so a caller must treat any of them as possibly null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * The views of layout tax_payer_status (TaxPayerStatusDialog): title, description, the two options
 * with their selection indicators, and the confirm button.
 */
public final class TaxPayerStatusBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView textViewTitle;
    public final AppCompatTextView textViewDescription;
    public final View textViewInfoDescriptionOption1SelectionIndicator;
    public final AppCompatTextView textViewInfoDescriptionOption1;
    public final AppCompatTextView textViewInfoSubDescriptionOption1;
    public final View textViewInfoDescriptionOption2SelectionIndicator;
    public final AppCompatTextView textViewInfoDescriptionOption2;
    public final AppCompatTextView textViewInfoSubDescriptionOption2;
    public final AppCompatButton buttonViewStartAction;

    private TaxPayerStatusBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findChildViewById returns null for an id it cannot find below the root, and that null is
        // stored as it is. Nothing throws, unlike the bindings that name the missing id.
        this.textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
        this.textViewDescription = ViewBindings.findChildViewById(rootView, R.id.textViewDescription);
        this.textViewInfoDescriptionOption1SelectionIndicator = ViewBindings.findChildViewById(rootView, R.id.textViewInfoDescriptionOption1SelectionIndicator);
        this.textViewInfoDescriptionOption1 = ViewBindings.findChildViewById(rootView, R.id.textViewInfoDescriptionOption1);
        this.textViewInfoSubDescriptionOption1 = ViewBindings.findChildViewById(rootView, R.id.textViewInfoSubDescriptionOption1);
        this.textViewInfoDescriptionOption2SelectionIndicator = ViewBindings.findChildViewById(rootView, R.id.textViewInfoDescriptionOption2SelectionIndicator);
        this.textViewInfoDescriptionOption2 = ViewBindings.findChildViewById(rootView, R.id.textViewInfoDescriptionOption2);
        this.textViewInfoSubDescriptionOption2 = ViewBindings.findChildViewById(rootView, R.id.textViewInfoSubDescriptionOption2);
        this.buttonViewStartAction = ViewBindings.findChildViewById(rootView, R.id.buttonViewStartAction);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TaxPayerStatusBinding bind(View rootView) {
        // The cast throws ClassCastException when the root is not a LinearLayout, before any
        // lookup runs.
        return new TaxPayerStatusBinding((LinearLayout) rootView);
    }
}
