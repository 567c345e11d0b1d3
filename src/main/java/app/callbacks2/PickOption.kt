package app.callbacks2

import androidx.annotation.StringRes
import com.lorvonix.R

/**
 * How a document is added, offered in the document-info sheet: PICK opens the file picker, CAPTURE
 * scans it with the Amani capture screen. [code] is the row position in the sheet.
 */
enum class PickOption(@JvmField val code: Int, @StringRes val labelRes: Int) {
    PICK(0, R.string.document_option_pick_file),
    CAPTURE(1, R.string.document_option_capture);

    companion object {
        /** The sheet rows, in order. */
        @JvmField
        val options: List<PickOption> = values().toList()
    }
}
