/*
 * Base binding for a list layout: a RecyclerView with header, subtitle and footer texts, an action
 * button, and an included BottomSheetBinding held as emptyState. It keeps only these views for a
 * generated subclass. The 0 passed to the superclass means no observables are registered.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BottomSheetBinding;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final BottomSheetBinding emptyState;
    public final AppCompatTextView footerText;
    public final AppCompatTextView headerText;
    public final RecyclerView listView;
    public final AppCompatTextView subtitleText;

    public RecyclerBinding2(final Object o, final View view, final AppCompatButton actionButton, final BottomSheetBinding emptyState, final RecyclerView listView, final AppCompatTextView headerText, final AppCompatTextView subtitleText, final AppCompatTextView footerText) {
        super(o, view, 0);
        this.actionButton = actionButton;
        this.emptyState = emptyState;
        this.listView = listView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
