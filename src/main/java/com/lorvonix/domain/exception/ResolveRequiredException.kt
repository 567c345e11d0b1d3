/*
 * Data class carrying a PendingIntent resolution, so equality compares that intent.
 */
package com.lorvonix.domain.exception

import android.app.PendingIntent
import com.lorvonix.data.exception.BaseException

data class ResolveRequiredException(val resolution: PendingIntent) : BaseException(null)
