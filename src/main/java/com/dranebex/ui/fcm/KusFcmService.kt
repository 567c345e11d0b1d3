/*
 * Handles Firebase Cloud Messaging callbacks: incoming pushes go to KusNotificationService, and
 * each new token is registered with the Dranebex instance on a background coroutine. The coroutine
 * scope runs on the default dispatcher under a SupervisorJob, so a failed child coroutine does not
 * cancel the scope for later registrations.
 */
package com.dranebex.ui.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranebex.core.utils.log.KusLog.kusLogDebug
import com.dranebex.ui.Dranebex
import com.dranebex.ui.utils.helpers.KusNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class KusFcmService(
  private val job: Job = SupervisorJob(),
  private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)
) : FirebaseMessagingService() {

  private fun registerDeviceToken(token: String) {
    kusLogDebug("Registering Device Token from FCM Service $token")
    // Registration runs asynchronously, so onNewToken returns at once; any exception is caught and
    // only logged, with no retry.
    scope.launch {
      try {
        Dranebex.getInstance().registerDeviceToken(token)
      } catch (e: Exception) {
        kusLogDebug("Error while registerDeviceToken from KusFcmService with token : $token")
      }
    }
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    kusLogDebug("Push notification received : $remoteMessage")
    // The result is only logged; this method does nothing more with non-Dranebex messages.
    val isDranebexPush = KusNotificationService.onMessageReceived(remoteMessage, this)
    kusLogDebug("isDranebexPush : $isDranebexPush")
  }

  override fun onNewToken(token: String) {
    kusLogDebug("New FCM Token received in FCM Service $token ")
    registerDeviceToken(token)
  }
}
