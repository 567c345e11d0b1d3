/*
 * Holds the views of a campaign detail screen, its included toolbar binding and a view model slot,
 * for a concrete subclass to fill from the view model. The constructor only stores the view
 * references it receives. The superclass is told of four local observable fields, so a subclass
 * can register observables under ids 0 to 3.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import campaign.detail.CampaignDetailViewModel;

public abstract class AbstractCampaignItemBinding extends ViewDataBinding {
    /**
     * Not final: a subclass assigns it from setVariable and reads it when binding and when
     * handling clicks.
     */
    public CampaignDetailViewModel viewModel;
    public final AppCompatImageView imageView;
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatButton actionButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView detailText;
    public final AppToolbarBinding toolbarBinding;

    public AbstractCampaignItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, CardView cardView, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppToolbarBinding appToolbarBinding) {
        // The third argument to the ViewDataBinding constructor is the local field count, which
        // sizes the base class's observer registry.
        super(obj, view, 4);
        this.imageView = appCompatImageView;
        this.cardView = cardView;
        this.contentLayout = linearLayout;
        this.titleText = appCompatTextView;
        this.actionButton = appCompatButton;
        this.subtitleText = appCompatTextView2;
        this.amountText = appCompatTextView3;
        this.detailText = appCompatTextView4;
        this.toolbarBinding = appToolbarBinding;
    }
}
