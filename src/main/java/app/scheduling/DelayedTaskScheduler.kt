/*
 * Keeps one pending Runnable per token x, recording it under lock before passing it to scheduler.e
 * with a fixed delay. cancel takes it back out of the map so that it can go to scheduler.d.
 */
package app.scheduling

import P3.J_2
import P3.K_2
import P3.c_2
import P3.x

import java.util.concurrent.TimeUnit

/**
 * Her token için 90 dakika sonra çalışacak bir Runnable planlar ve gerektiğinde iptal eder.
 */
class DelayedTaskScheduler(
    val scheduler: c_2,
    callback: K_2
) {

    val callback: J_2 = callback
    /**
     * 90 minutes is 90 × 60 × 1000 = 5,400,000 ms.
     */
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()
    val pendingRunnables = mutableMapOf<x, Runnable>()

    fun schedule(token: x) {
        val runnable = DelayedRunnable(0, this, token)

        synchronized(lock) {
            // If the same token is scheduled twice, the newer entry replaces the older one, so
            // cancel reaches only the latest runnable.
            pendingRunnables[token] = runnable
        }
        scheduler.e(runnable, timeoutMillis)
    }

    fun cancel(token: x) {
        val runnable = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        // This is null when the token was never scheduled or was already cancelled, and then
        // scheduler.d is not called.
        runnable?.let { scheduler.d(it) }
    }
}
