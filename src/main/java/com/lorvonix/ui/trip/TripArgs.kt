package com.lorvonix.ui.trip

import android.content.Intent

/**
 * The launch arguments of TripActivity, read from the intent it was started or re-delivered with.
 */
class TripArgs(val intent: Intent)
