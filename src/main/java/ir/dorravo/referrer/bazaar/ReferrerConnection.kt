package ir.dorravo.referrer.bazaar

import android.content.Intent

/** Takes the Bazaar referrer broadcasts that ClientReceiver hands on. */
internal interface ReferrerConnection {
    fun handleResponse(intent: Intent?)
}
