/*
 * Supplies the join button's label: the campaign's buttonText in the theme's buttonLabel style.
 * When the button is enabled it is coloured with primaryButtonText; otherwise that colour goes
 * through Color.b with 0.5f.
 */
package app.home.ui

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.RowScope

import c2.x

import com.lorvonix.domain.model.uimodel.PagerItem

import text.AppText

import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography

class CampaignLabelContent(
    @JvmField val campaign: PagerItem.SingleCampaignUiModel) :
    Function3<RowScope, j1.h, Int, Unit> {
    override fun invoke(rowScope: RowScope, h: j1.h, i: Int) {
        // Skipped only when i masked by 0x11 equals 16 and h.i() returns true. For example i = 16
        // qualifies, while i = 17 and i = 0 do not.
        if ((i and 0x11) == 16 && h.i()) {
            h.C()
        } else {
            val campaign = this.campaign
            val color: Long
            val slender5 = campaign.buttonText

            // Dim the label while the join button is disabled
            if (campaign.isJoinButtonEnabled) {
                h.t(-582815230)
                color = (h.e(LocalAppColors) as AppColors).primaryButtonText
                h.H()
            } else {
                h.t(-582726353)
                color = Color.b((h.e(LocalAppColors) as AppColors).primaryButtonText, 0.5f)
                h.H()
            }

            val j = color
            val j2 = X1.w.b(
                (h.e(LocalAppTypography) as AppTypography).buttonLabel,
                0L,
                x.g,
                0,
                0L,
                16777211
            )
            AppText(slender5, null, j, j2, null, null, 1, 0, 2, false, null, h, 102236160, 0, 1714)
        }
    }
}
