package telephony

import android.content.Context
import android.telephony.PhoneStateListener

/** Passes each call state change (TelephonyManager.CALL_STATE_*) and the caller's number on to the listener set. */
class CallStateListener(private val context: Context) : PhoneStateListener() {

    /**
     * Holds one listener only; setting another replaces it.
     */
    private var onCallState: ((state: Int, number: String) -> Unit)? = null

    fun setOnCallStateListener(listener: (state: Int, number: String) -> Unit) {
        onCallState = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        // A null number is passed on as an empty string, so the listener never sees null.
        onCallState?.invoke(state, phoneNumber ?: "")
    }
}
