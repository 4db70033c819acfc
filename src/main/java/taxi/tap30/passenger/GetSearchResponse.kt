/*
 * Wraps a nullable SearchResultNto, so a missing result arrives as null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

@Keep
data class GetSearchResponse(
  val result: SearchResultNto?,
)
