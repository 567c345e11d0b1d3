package layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the loyalty screen's header include: its root and its two texts. The including
 * binding (PerformanceHeaderBinding.bindHeaderContainer) looks the views up and fills the fields.
 */
public final class HeaderContainerBinding implements ViewBinding {
    public ConstraintLayout rootLayout;
    public TextView firstText;
    public TextView secondText;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
