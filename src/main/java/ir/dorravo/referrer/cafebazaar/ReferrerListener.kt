package ir.dorravo.referrer.cafebazaar

import ir.dorravo.referrer.ReferrerData

/** Hears the outcome of one Cafe Bazaar referrer fetch. */
internal interface ReferrerListener {
    fun onAvailable(referrerData: ReferrerData)
    fun onNotAvailable()
}
