package com.lorvonix.receiver

import dagger.Lazy
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Job
import com.lorvonix.domain.usecase.sessionrestore.sessionrestorebootreceiver.SessionRestoreBootReceiverUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import basereceiver.BaseReceiver

class BootReceiver : BaseReceiver() {

    @Inject
    lateinit var sessionRestoreUseCaseProvider: Lazy<SessionRestoreBootReceiverUseCase>
    val scope = sharedScope
    /**
     * Lazy, so the provider is only read when a boot action first needs it, after injection has
     * filled it in.
     */
    val sessionRestoreUseCaseLazy by lazy { sessionRestoreUseCaseProvider.get() }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) return

        when (intent?.action ?: return) {
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_REBOOT -> {

                // Each boot action that arrives before APP_INITIALIZED launches its own restore.
                // After that flag is set, boot actions do nothing.
                if (appInitialized) return

                scope.launch { sessionRestoreUseCaseLazy.executeApi(param = Unit) }
            }

            "com.lorvonix.receiver.APP_INITIALIZED" -> {

                if (appInitialized) return

                appInitialized = true
                // Cancelling stops any restore still running; the shared scope itself stays usable.
                scope.coroutineContext.cancelChildren()
            }
        }
    }

    companion object {
        // Shared by every receiver instance, so restores started by earlier broadcasts can be cancelled
        private val sharedScope = CoroutineScope(Dispatchers.IO + Job())

        // Once set, boot events no longer trigger a session restore
        var appInitialized = false
    }
}
