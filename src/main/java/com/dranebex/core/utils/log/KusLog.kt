package com.dranebex.core.utils.log

import android.util.Log

/**
 * Local logcat logging of the SDK, under one tag.
 */
object KusLog {

    private const val TAG = "Dranebex"

    fun kusLogDebug(message: String) {
        Log.d(TAG, message)
    }

    fun kusLogInfo(message: String, throwable: Throwable? = null) {
        Log.i(TAG, message, throwable)
    }

    fun kusLogError(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
