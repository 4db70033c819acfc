/*
 * Holds one latitude and longitude pair as a Serializable, kept type.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CoordinatesNto(
  val latitude: Double,
  val longitude: Double,
) : Serializable
