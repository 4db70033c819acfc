/*
 * Bundles a numeric id, a Place and a title into one immutable value.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class UpdateSmartLocation(val id: Int, val place: Place, val title: String)
