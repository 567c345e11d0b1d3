/*
 * Holds the views of one zone_item row: a ConstraintLayout root with a switch, a name, a
 * description and a my-zone badge. It has no inflate or bind. A caller finds the views itself and
 * passes them to the public constructor, and getRoot returns the root it was given.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of zone_item, one row of the MiriNia zone list. ZoneAdapterDelegate looks the views up
 * and builds it.
 */
public final class ZoneItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SwitchCompat zoneSwitch;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView myZoneBadge;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Only stores the references; it neither looks anything up nor checks them.
     */
    public ZoneItemBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat zoneSwitch, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView myZoneBadge, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.zoneSwitch = zoneSwitch;
        this.descriptionText = descriptionText;
        this.myZoneBadge = myZoneBadge;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
