/*
 * Base binding for a screen with five arrow card buttons and a title view. It only keeps the views
 * and a LegalInfoViewModel for a generated subclass to bind. The 6 passed to the superclass
 * reserves that many observable registration slots, which the subclass can fill during its
 * rebinds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.widget.button.ArrowCardButton;

import legalinfo.LegalInfoViewModel;

public abstract class CardButtonsBinding extends ViewDataBinding {

    public final ArrowCardButton firstButton;
    public final ArrowCardButton secondButton;
    public final ArrowCardButton thirdButton;
    public final ArrowCardButton fourthButton;
    public final ArrowCardButton fifthButton;
    public final AppCompatTextView titleView;

    public LegalInfoViewModel viewModel;

    public CardButtonsBinding(final Object o, final View view, final ArrowCardButton firstButton, final ArrowCardButton secondButton, final ArrowCardButton thirdButton, final ArrowCardButton fourthButton, final ArrowCardButton fifthButton, final AppCompatTextView titleView) {
        super(o, view, 6);
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }
}
