package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HeaderView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant; other
     * classes read it at run time instead of copying 0.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final HeaderView header;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerListBinding2(Object bindingComponent, View view, HeaderView header, RecyclerView listView, EmptyStateBinding emptyState, ConstraintLayout contentContainer, RecyclerView secondaryList, TextView titleText) {
        // Reserves one registration slot, 0, for a subclass to observe a single field.
        super(bindingComponent, view, 1);
        this.header = header;
        this.listView = listView;
        this.emptyState = emptyState;
        this.contentContainer = contentContainer;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
    }
}
