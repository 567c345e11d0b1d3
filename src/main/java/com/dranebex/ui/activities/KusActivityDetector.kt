/*
 * Reports presence to the chat provider by observing a lifecycle, sending ONLINE each time it
 * reaches started and OFFLINE each time it stops; it acts only once added as an observer to a
 * Lifecycle.
 */
package com.dranebex.ui.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.providers.KusChatProvider

internal class KusActivityDetector(val chatProvider: KusChatProvider): LifecycleObserver {


  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun offlineDetector() {
    chatProvider.sendPresenceActivity(KusPresenceEvent.OFFLINE)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onlineDetector() {
    chatProvider.sendPresenceActivity(KusPresenceEvent.ONLINE)
  }

}
