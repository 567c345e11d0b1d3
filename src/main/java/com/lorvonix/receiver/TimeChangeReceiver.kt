/*
 * Reacts to system time, date or time zone changes by re-running the init use case in the injected
 * coroutine scope. On success it stores in Checks.serverTimeOffset how far the local clock is
 * ahead of the server.
 */
package com.lorvonix.receiver

import basereceiver.BaseTimeReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.manager.BroadcastSender
import app.performance.Checks
import com.lorvonix.domain.usecase.init.InitUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.ApiResult
import result.isSuccess
import com.lorvonix.domain.model.uimodel.InitUIModel

class TimeChangeReceiver : BaseTimeReceiver() {

    @Inject lateinit var initUseCase: InitUseCase
    @Inject lateinit var broadcastManager: BroadcastSender
    @Inject lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action ?: return) {
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_DATE_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED -> {

                // Elapsed realtime is monotonic, so the change to the wall clock that fired this
                // broadcast does not distort the round-trip measure.
                val elapsedTime = SystemClock.elapsedRealtime()
                coroutineScope.launch {
                    val initResult = initUseCase
                        .runInitWithProvider(
                            forceRefresh = false
                        )

                    if (initResult is ApiResult.Success<InitUIModel>) {
                        val initModel = initResult.data
                        // Half of the round trip is taken as the server's delay
                        val initElapsedTime = SystemClock.elapsedRealtime() - elapsedTime
                        // A 400 ms round trip, a server time of 1,000,000 and a local clock of
                        // 1,000,500 give 1,000,500 − (200 + 1,000,000) = 300.
                        Checks.serverTimeOffset = System.currentTimeMillis() -
                            ((initElapsedTime / 2) + initModel.serverTime)
                    }
                }

                // This is sent without waiting for the launched init, so listeners may run before
                // the offset changes.
                broadcastManager.localBroadcastManager.sendBroadcast(Intent("system-time-changed"))
            }
        }
    }
}
