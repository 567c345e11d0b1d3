/*
 * Maps each payment type name sent by the API to the drawable, colors and strings the rating
 * screen's footer uses. The fragment picks the first constant whose apiName equals the trip's
 * payment type and falls back to UNKNOWN, which hides the footer.
 */
package zenralix

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorvonix.R

enum class PaymentMethod(
    val apiName: String?,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val tintRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val linkTextRes: Int,
    @ColorRes val linkColorRes: Int
) {
    CASH(
        "CASH",
        R.drawable.rating_icon_background_cash,
        R.color.color_footer_payment_cash,
        R.string.COMMENT_FOOTER_CASH_TITLE,
        R.string.COMMENT_FOOTER_CASH_LINK_TEXT,
        R.color.color_cta_payment_cash
    ),
    BITAKSIPOS(
        "BITAKSIPOS",
        R.drawable.rating_icon_background_cash,
        R.color.color_footer_payment_cash,
        R.string.COMMENT_FOOTER_BITAKSIPOS_TITLE,
        R.string.COMMENT_FOOTER_BITAKSIPOS_LINK_TEXT,
        R.color.color_cta_payment_cash
    ),
    /**
     * The API name differs from the constant name here, so lookups must compare apiName rather
     * than name.
     */
    CARD(
        "CREDIT_CARD",
        R.drawable.rating_icon_background,
        R.color.color_footer_payment,
        R.string.COMMENT_FOOTER_CARD_TITLE,
        R.string.COMMENT_FOOTER_CARD_LINK_TEXT,
        R.color.color_cta_payment
    ),
    /**
     * SPONSORED, BKM and ISTANBUL_CARD reuse every resource of CARD; only their API names differ.
     */
    SPONSORED(
        "SPONSORED",
        R.drawable.rating_icon_background,
        R.color.color_footer_payment,
        R.string.COMMENT_FOOTER_CARD_TITLE,
        R.string.COMMENT_FOOTER_CARD_LINK_TEXT,
        R.color.color_cta_payment
    ),
    BKM(
        "BKM",
        R.drawable.rating_icon_background,
        R.color.color_footer_payment,
        R.string.COMMENT_FOOTER_CARD_TITLE,
        R.string.COMMENT_FOOTER_CARD_LINK_TEXT,
        R.color.color_cta_payment
    ),
    ISTANBUL_CARD(
        "ISTANBULCARD",
        R.drawable.rating_icon_background,
        R.color.color_footer_payment,
        R.string.COMMENT_FOOTER_CARD_TITLE,
        R.string.COMMENT_FOOTER_CARD_LINK_TEXT,
        R.color.color_cta_payment
    ),
    /**
     * UNKNOWN has a null apiName and -1 for each resource, so a null payment type matches it
     * directly; the fragment reads none of its resources because it only hides the footer for it.
     */
    UNKNOWN(null, -1, -1, -1, -1, -1);

    companion object PaymentMethodCompanion
}
