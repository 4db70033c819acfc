/*
 * Holds a cached cookies string, which may be null; @Keep keeps code shrinking from removing or
 * renaming it.
 */
package taxi.tap30.passenger.domain.repository.cookie

import androidx.annotation.Keep

@Keep
data class CachedCookiesHolder(
    val cachedCookiesValue: String?
)
