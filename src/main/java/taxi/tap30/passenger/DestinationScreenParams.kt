/*
 * Bundles serializable map-screen inputs; an unset camera center falls back to the selected point,
 * then the last destination, then origin.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class DestinationScreenParams(
  val origin: Coordinates?,
  val destinations: List<Coordinates>,
  val selectedCoordinates: Coordinates? = null,
  val cameraCenter: Coordinates? = if (selectedCoordinates != null) {
    selectedCoordinates
  } else {
    // Destinations [A, B] give B; an empty list yields origin, which may be null.
    destinations.lastOrNull() ?: origin
  },
  val waitingTime: Int,
  val hasReturn: Boolean,
  val needTrunk: Boolean?,
  val silentMode: Boolean?,
) : Serializable {

  /**
   * True when [cameraCenter] equals [origin].
   */
  val shouldCameraCenterAnimate = cameraCenter == origin
}
