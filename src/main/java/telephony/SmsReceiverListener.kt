/*
 * Turns an SMS_RECEIVED broadcast into one callback per sender. It groups the message parts by
 * originating address, with a null address counting as an empty string, and joins their bodies in
 * order. Other actions, intents without messages, and broadcasts that arrive before a listener is
 * set pass nothing on.
 */
package telephony

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony

/** Receives SMS_RECEIVED and hands each sender's message (its parts joined) to the listener set. */
class SmsReceiverListener : BroadcastReceiver() {

    private var onSmsReceived: ((from: String, body: String) -> Unit)? = null

    fun setOnSmsReceivedListener(listener: (from: String, body: String) -> Unit) {
        onSmsReceived = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        messages.groupBy { it.originatingAddress ?: "" }.forEach { (from, parts) ->
            onSmsReceived?.invoke(from, parts.joinToString("") { it.messageBody ?: "" })
        }
    }
}
