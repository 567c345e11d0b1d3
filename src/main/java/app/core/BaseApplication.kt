package app.core

import android.app.Application

/**
 * Base class of the application. AppInjectingApplication injects the application's fields before
 * calling onCreate here, so subclasses see them already set.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
