package decoration

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Divider between RecyclerView items drawn from a drawable resource.
 * orientation: 0 = HORIZONTAL, 1 = VERTICAL (DividerItemDecoration constants).
 */
class DividerDecoration(
    context: Context,
    orientation: Int,
    @DrawableRes layoutId: Int,
) : DividerItemDecoration(context, orientation) {

    init {
        // Without a resolvable drawable the default list divider of the theme stays in place.
        ContextCompat.getDrawable(context, layoutId)?.let { setDrawable(it) }
    }
}
