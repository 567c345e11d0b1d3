package tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One bottom tab of the main screen: the tab it opens, its label, and the icon shown while it is
 * passive (iconRes) and while it is selected (activeIconRes).
 */
data class TabItem(
    @JvmField val type: TabType,
    @JvmField @StringRes val title: Int,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @DrawableRes val activeIconRes: Int
)
