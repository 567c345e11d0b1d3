package com.dranebex.ui.utils.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Holds the application context of the SDK (set by Dranebex.init) and picks file-type icons for
 * attachments.
 */
object KusFileUtil {

    @Volatile
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun getContext(): Context =
        appContext ?: throw IllegalStateException("Dranebex.init must be called first")

    /**
     * The kind of file a MIME type stands for, as used in the icon names (ic_kus_file_<kind>).
     */
    fun getFileKind(contentType: String): String = when {
        contentType.startsWith("image") -> "image"
        contentType.startsWith("audio") -> "audio"
        contentType.startsWith("video") -> "video"
        contentType == "application/pdf" -> "pdf"
        contentType.contains("word") -> "doc"
        contentType.contains("excel") || contentType.contains("spreadsheet") -> "xls"
        contentType.contains("powerpoint") || contentType.contains("presentation") -> "ppt"
        contentType.contains("zip") || contentType.contains("compressed") -> "zip"
        contentType.startsWith("text") -> "txt"
        else -> "other"
    }

    /**
     * Icon for the file type, or null when the app ships no icon for it.
     */
    fun getFileTypeDrawable(contentType: String, context: Context): Drawable? {
        val resId = context.resources.getIdentifier(
            "ic_kus_file_${getFileKind(contentType)}",
            "drawable",
            context.packageName
        )
        return if (resId == 0) null else ContextCompat.getDrawable(context, resId)
    }
}
