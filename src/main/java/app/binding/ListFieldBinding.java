/*
 * Abstract data-binding base for a list screen: a title and subtitle, a text input inside a
 * background input layout, a recycler list and an action button, plus a ListViewModel for a
 * subclass to set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.paymentchannel.ListViewModel;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ListFieldBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    /** The payment-channel screen's name for its button. */
    public final AppCompatButton nextButton;
    /** The payment-channel binding's names for the input, its layout and the subtitle. */
    public final BackgroundTextInputLayout tilParent;
    public final TextInputEditText etField;
    public final TextView tvSubtitle;
    public final BackgroundTextInputLayout inputLayout;
    public final TextInputEditText inputField;
    public final RecyclerView recyclerList;
    public final TextView subtitleView;
    public final TextView titleView;
    public ListViewModel viewModel;

    public ListFieldBinding(Object bindingComponent, View root
            , BackgroundTextInputLayout inputLayout
            , TextInputEditText inputField
            , AppCompatButton actionButton
            , RecyclerView recyclerList
            , TextView subtitleView
            , TextView titleView
            ) {
        // Reserves three observed local fields.
        super(bindingComponent, root, 3);
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.actionButton = actionButton;
        // Four fields are second references to views already held: nextButton is actionButton,
        // tilParent is inputLayout, etField is inputField and tvSubtitle is subtitleView. Each
        // pair is one object, so a change made through either name affects the same view.
        this.nextButton = actionButton;
        this.tilParent = inputLayout;
        this.etField = inputField;
        this.tvSubtitle = subtitleView;
        this.recyclerList = recyclerList;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
