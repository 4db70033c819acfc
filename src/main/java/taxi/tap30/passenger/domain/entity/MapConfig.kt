/*
 * Class kept by @Keep that holds a single traffic toggle for the map.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class MapConfig(val isTrafficEnabled: Boolean)
