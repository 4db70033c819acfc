/*
 * Wraps a hint's string key in a type distinct from raw strings.
 */
package taxi.tap30.api

import app.marker.TypeMarker

@TypeMarker
@JvmInline
value class HintKey(val value: String) {
    companion object {
        const val InvestFullPageKey = "walletTopUp"
    }
}
