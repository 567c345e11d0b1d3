/*
 * Base binding for a layout of four arrow card buttons driven by an AccountMenuViewModel. It
 * stores the views and the model for a generated subclass. The 2 passed to the superclass reserves
 * two observable registration slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvonix.widget.button.ArrowCardButton;

import app.accountmenu.AccountMenuViewModel;

public abstract class FourButtonBinding extends ViewDataBinding {

    public final ArrowCardButton primaryButton;
    public final ArrowCardButton quaternaryButton;
    public final ArrowCardButton secondaryButton;
    public final ArrowCardButton tertiaryButton;

    public AccountMenuViewModel model;

    public FourButtonBinding(final Object o, final View view, final ArrowCardButton primaryButton, final ArrowCardButton secondaryButton, final ArrowCardButton tertiaryButton, final ArrowCardButton quaternaryButton) {
        super(o, view, 2);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
    }
}
