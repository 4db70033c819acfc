/*
 * Wraps one nullable cached cookie string; @Keep stops shrinkers removing it.
 */
package taxi.sollafen.refreshtoken.cookie

import androidx.annotation.Keep

@Keep
data class CachedCookiesHolder(
    val cachedCookiesValue: String?,
)
