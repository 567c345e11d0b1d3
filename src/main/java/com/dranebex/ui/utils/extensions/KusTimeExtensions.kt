package com.dranebex.ui.utils.extensions

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.util.Date

/**
 * Time of a message for its timestamp line: the time alone for today, else date and time.
 */
fun Long.asMessageTimestampText(context: Context): String {
    val time = DateFormat.getTimeFormat(context).format(Date(this))
    return if (DateUtils.isToday(this)) {
        time
    } else {
        DateFormat.getMediumDateFormat(context).format(Date(this)) + ", " + time
    }
}
