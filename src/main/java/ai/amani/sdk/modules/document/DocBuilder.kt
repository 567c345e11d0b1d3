package ai.amani.sdk.modules.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * UI settings of the document capture screen: button texts, colour resource ids, and how many
 * documents are captured before the result is given back.
 */
@Parcelize
data class DocBuilder(
    val tryAgainText: String,
    val confirmText: String,
    val captureButtonColor: Int,
    val tryAgainTextColor: Int,
    val confirmTextColor: Int,
    val documentCount: Int?
) : Parcelable
