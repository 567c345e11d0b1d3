package ui.pelnelin.posresult

import androidx.annotation.StringRes
import app.banner.BannerType

/**
 * The constructor's isEndTripPelneLin is not stored; each subclass overrides the abstract property.
 * Each subclass fixes its own title and banner severity.
 */
sealed class TransactionResult(
    isEndTripPelneLin: Boolean,
    @StringRes val messageResId: Int,
    val severity: BannerType
) {
    abstract val isEndTripPelneLin: Boolean

    /** True when the payment settles a trip's fare (the post-trip source). */
    fun isEndTrip(): Boolean = isEndTripPelneLin

    data class Success(
        override val isEndTripPelneLin: Boolean,
        val amount: String,
        val isSlipSent: Boolean = false
    ) : TransactionResult(isEndTripPelneLin, R.string.soft_pos_check_info_title, BannerType.SUCCESS)

    data class Fail(
        override val isEndTripPelneLin: Boolean,
        val cause: String,
        val amount: String = ""
    ) : TransactionResult(isEndTripPelneLin, R.string.pelnelin_transaction_failed_title, BannerType.ERROR)

    data class Void(
        override val isEndTripPelneLin: Boolean,
        val amount: String
    ) : TransactionResult(isEndTripPelneLin, R.string.pelnelin_transaction_cancelled_title, BannerType.WARNING)
}
