/*
 * Bundles an optional origin, a destination list, waiting time and return, trunk and silent flags
 * into one Serializable value.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class OriginScreenParams(
    val origin: Coordinates?,
    val destinations: List<Coordinates>,
    val waitingTime: Int,
    val hasReturn: Boolean,
    val needTrunk: Boolean?,
    val silentMode: Boolean?
) : Serializable
