/*
 * Groups the colours and drawable resource id that one banner style draws with.
 */
package app.banner

import androidx.compose.ui.graphics.Color

data class InformationBannerConfig(

    val backgroundColor: Color,

    val icon: Int,

    val iconTint: Color,

    val textColor: Color

)
