/*
 * Holds the views of an action-button layout and the DocumentInfoViewModel bound to them, so that
 * a concrete binding can fill them in. The constructor stores each view once and reserves one
 * observable slot for the subclass. The two extra fields at the end only alias actionButton and
 * containerView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.DocumentInfoViewModel;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.TextView captionView;
    public final android.widget.FrameLayout containerView;
    public final android.widget.TextView hintView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView subtitleView;
    /** The document-info screen's names for the add button and the capture container. */
    public final androidx.appcompat.widget.AppCompatButton addDocumentButton;
    public final android.widget.FrameLayout fragmentContainer;
    // variables
    public DocumentInfoViewModel viewModel;

    public ActionButtonBaseBinding(Object _bindingComponent, View _root,
          androidx.appcompat.widget.AppCompatButton actionButton, android.widget.TextView captionView
        , android.widget.ImageView iconView, android.widget.TextView subtitleView
        , android.widget.FrameLayout containerView, android.widget.TextView hintView) {
        // The third argument is the number of observable slots a subclass may register; here it is
        // one.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.captionView = captionView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.containerView = containerView;
        this.hintView = hintView;
        // This is the same object as actionButton, so a change made through either field shows on
        // one button; fragmentContainer likewise shares containerView.
        this.addDocumentButton = actionButton;
        this.fragmentContainer = containerView;
    }
}
