/*
 * Abstract binding base exposing a title, a frame container, a recycler list and a scroll button
 * from a layout, with no observable slots of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding
extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    /** Scrolls the list to its end; shown while more offers lie below. */
    public final ImageView scrollButton;

    public FrameRecyclerBinding(Object bindingComponent, View root, AppCompatTextView titleText, FrameLayout container, RecyclerView recyclerView, ImageView scrollButton) {
        // Zero local observable slots are passed, so this base binds no observable fields.
        super(bindingComponent, root, 0);
        this.scrollButton = scrollButton;
        this.titleText = titleText;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
