package otp

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.sms.SmsReceiverHolder

/**
 * SMS retriever receiver of an OTP screen: while registered, a retrieved message's code is handed
 * to [onCode]. The screen registers it when started and unregisters it when stopped.
 */
class OtpReceiver(fragment: Fragment, private val onCode: (String) -> Any?) {

    private val holder = SmsReceiverHolder(fragment) { code -> code?.let { onCode(it) } }

    fun registerReceiver() {
        // The retriever broadcast comes from Play services, so the receiver must be exported.
        ContextCompat.registerReceiver(
            holder.context,
            holder.receiver,
            IntentFilter(SmsReceiverHolder.SMS_RETRIEVED_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregisterReceiver() {
        holder.context.unregisterReceiver(holder.receiver)
    }
}
