package ai.amani.sdk.modules.selfie.auto_capture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * UI settings of the auto selfie capture screen: colours are colour resource ids, sizes are sp,
 * the manual button timeout is in milliseconds. A null value keeps the screen's own default.
 */
@Parcelize
data class ASCBuilder(
    var ovalColor: Int? = null,
    var counterTextSize: Int? = null,
    var successColor: Int? = null,
    var counterTextVisibility: Boolean? = null,
    var timeOutManualButton: Int? = null,
    var messageTextSize: Int? = null,
    var closeEnoughMessageText: String? = null,
    var faceNotFoundMessageText: String? = null,
    var holdStableMessageText: String? = null,
    var failureMessageText: String? = null,
    var counterTextColor: Int? = null,
    var messageTextColor: Int? = null,
    var colorManualButton: Int? = null
) : Parcelable
