package ir.dorravo.referrer.store.cafebazaar

import android.os.Bundle
import ir.dorravo.utils.common.Time

/** A channel to Cafe Bazaar that hands over the referrer bundle and takes the consumed install time. */
internal interface BazaarReferrer {
    fun getReferrerBundle(): Bundle?
    fun consumeInstallTime(installBeginTime: Time)
}
