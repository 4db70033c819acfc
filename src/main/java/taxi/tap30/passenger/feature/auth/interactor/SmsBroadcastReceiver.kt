/*
 * Receives SMS Retriever broadcasts and passes the result to a listener. On success it hands over
 * the consent intent taken from the extras, and on timeout it reports failure. The listener must
 * be set before any broadcast arrives, because the lateinit field is read without a check.
 */
package taxi.tap30.passenger.feature.auth.interactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    lateinit var smsBroadcastReceiverListener: SmsRetrieverListener

    override fun onReceive(context: Context?, intent: Intent?) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            Log.e("confirmation", "on action")
            val extras = intent.extras
            // Status codes other than success and timeout match no branch, so the listener gets no
            // call.
            when ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // The consent intent can be null, and the listener receives it as it is.
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener.onSuccess(consentIntent)
                }

                CommonStatusCodes.TIMEOUT -> {
                    smsBroadcastReceiverListener.onFailure()
                }
            }
        }
    }

    interface SmsRetrieverListener {
        fun onFailure()
        fun onSuccess(intent: Intent?)
    }
}
