/*
 * Serializable pairing of a Place with an optional DeliveryContact receiver, which may be null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class EditSearchResult(
  val place: Place,
  val receiver: DeliveryContact?,
) : Serializable
