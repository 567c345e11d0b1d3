/*
 * Holds eight ArrowCardButton views and a HelpMenuViewModel variable as the abstract base of a
 * data-binding class. The constructor only stores the views it is given, in argument order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvonix.widget.button.ArrowCardButton;

import com.lorvonix.ui.help.helpmenu.HelpMenuViewModel;

public abstract class ArrowButtonsBinding extends ViewDataBinding {
    /**
     * Not final, unlike the views, so it can be assigned after construction.
     */
    public HelpMenuViewModel mViewModel;
    public final ArrowCardButton mArrowButton1;
    public final ArrowCardButton mArrowButton2;
    public final ArrowCardButton mArrowButton3;
    public final ArrowCardButton mArrowButton4;
    public final ArrowCardButton mArrowButton5;
    public final ArrowCardButton mArrowButton6;
    public final ArrowCardButton mArrowButton7;
    public final ArrowCardButton mArrowButton8;

    public ArrowButtonsBinding(Object obj, View view, ArrowCardButton arrowCardButton, ArrowCardButton arrowCardButton2, ArrowCardButton arrowCardButton3, ArrowCardButton arrowCardButton4, ArrowCardButton arrowCardButton5, ArrowCardButton arrowCardButton6, ArrowCardButton arrowCardButton7, ArrowCardButton arrowCardButton8) {
        // The 2 is the local observable-field count passed to ViewDataBinding, the number of
        // observable slots a concrete subclass can register.
        super(obj, view, 2);
        this.mArrowButton1 = arrowCardButton;
        this.mArrowButton2 = arrowCardButton2;
        this.mArrowButton3 = arrowCardButton3;
        this.mArrowButton4 = arrowCardButton4;
        this.mArrowButton5 = arrowCardButton5;
        this.mArrowButton6 = arrowCardButton6;
        this.mArrowButton7 = arrowCardButton7;
        this.mArrowButton8 = arrowCardButton8;
    }
}
