/*
 * Abstract binding base for a layout with a LinearLayout root and an FAQViewModel field; it
 * declares one observed field to the superclass and stores the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvonix.ui.help.faq.FAQViewModel;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public FAQViewModel viewModel;
    public final LinearLayout rootLayout;

    public LinearLayoutBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 1);
        this.rootLayout = linearLayout;
    }
}
