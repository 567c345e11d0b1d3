package model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A row title: plain [title] text, or the string resource [titleResId] (0 when none). Rows are
 * identified by their title.
 */
@Parcelize
data class TitleModel(
    @JvmField val title: String? = null,
    @JvmField @StringRes val titleResId: Int = 0
) : Parcelable
