/*
 * Builds one service component manager on first use and, on the first onCreate, injects the
 * concrete HMSNotificationService through that component before super.onCreate runs. Only
 * HMSNotificationService may extend this base: the cast throws ClassCastException for any other
 * subclass.
 */
package messaging

import app.messaging.MessagingServiceInjector
import com.huawei.hms.push.HmsMessageService
import com.lorvonix.service.notification.HMSNotificationService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the HMS push service: the service is injected from the service component in onCreate,
 * before the messaging base class starts.
 */
abstract class BaseHmsMessagingService : HmsMessageService(), GeneratedComponentManagerHolder {

    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override fun componentManager(): ServiceComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            // Checked again under the lock, so two racing threads still create only one manager.
            return componentManager ?: ServiceComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as MessagingServiceInjector).injectHMSNotificationService(this as HMSNotificationService)
        }
        super.onCreate()
    }
}
