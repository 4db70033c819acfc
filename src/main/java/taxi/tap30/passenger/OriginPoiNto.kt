/*
 * Serializable record of a title, id and CoordinatesNto location, kept by @Keep.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OriginPoiNto(
  val title: String,
  val id: String,
  val location: CoordinatesNto,
) : Serializable
