/*
 * Dismisses the notification whose id is in the intent's NOTIFICATION_ID extra, then reopens
 * SplashActivity with the same action unless that action is DENY.
 */
package com.lorvonix.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorvonix.ui.splash.SplashActivity

class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        val manager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        val launchIntent = Intent(context, SplashActivity::class.java)
        intent?.let {
            manager.cancel(it.getIntExtra("NOTIFICATION_ID", 0))
            launchIntent.action = it.action
        }
        if (launchIntent.action == "DENY") return
        // CLEAR_TASK with NEW_TASK opens the splash screen in a fresh task, and NEW_TASK is needed
        // because a receiver's context is not an activity.
        launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(launchIntent)
    }
}
