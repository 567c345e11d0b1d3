/*
 * Abstract binding holder for a trip badge layout. It keeps the badge icon image view and its card
 * container, plus a bindable TripBadgeDTO, and declares no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.TripBadgeDTO;

public abstract class TripBadgeBinding extends ViewDataBinding
{
    @NonNull
    public final AppCompatImageView badgeIcon;
    
    @NonNull
    public final CardView badgeCard;
    
    @Bindable
    public TripBadgeDTO tripBadge;
    
    public TripBadgeBinding(final Object o, final View view, final AppCompatImageView badgeIcon, final CardView badgeCard) {
        super(o, view, 0);
        this.badgeIcon = badgeIcon;
        this.badgeCard = badgeCard;
    }
}
