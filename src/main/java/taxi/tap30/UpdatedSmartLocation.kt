package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Place

/** Updated smart location entity */
@Keep
data class UpdatedSmartLocation(
    val id: Int,
    val place: Place,
    val title: String
)
