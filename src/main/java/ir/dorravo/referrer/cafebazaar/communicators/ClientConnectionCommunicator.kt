package ir.dorravo.referrer.cafebazaar.communicators

import android.os.Bundle
import ir.dorravo.utils.common.Time

/** One way of talking to Cafe Bazaar (bound service or broadcasts). */
internal interface ClientConnectionCommunicator {
    fun getReferrerBundle(): Bundle?
    fun consumeReferrer(installBeginTime: Time)
}
