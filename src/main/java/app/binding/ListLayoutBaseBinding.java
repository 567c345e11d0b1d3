/*
 * Abstract binding base for a list layout; it holds an add button, a check box, an included
 * bottom-sheet binding, a RecyclerView and five text views for concrete subclasses to fill.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BottomSheetBinding;

public abstract class ListLayoutBaseBinding extends ViewDataBinding {

    public final AppCompatButton addButton;
    public final AppCompatCheckBox checkBox;
    /**
     * Binding of an included bottom-sheet layout, not a plain view.
     */
    public final BottomSheetBinding pagerView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView footerText;

    public ListLayoutBaseBinding(Object component, View root, AppCompatButton addButton, AppCompatCheckBox checkBox, BottomSheetBinding pagerView, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView priceText, AppCompatTextView footerText) {
        // No observer slots are reserved, so subclasses bind no observable fields through this
        // base.
        super(component, root, 0);
        this.addButton = addButton;
        this.checkBox = checkBox;
        this.pagerView = pagerView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.footerText = footerText;
    }
}
