/*
 * Class kept by @Keep that wraps a single map style URL string.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class MapStyle(val styleUrl: String)
