/*
 * Pairs a location with an accepted flag, kept intact by shrinkers through @Keep.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng

@Keep
data class DestinationSuggestionResult(
  val location: LatLng,
  val accepted: Boolean
)
