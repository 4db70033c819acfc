/*
 * Inline value class that gives a reward code string its own type.
 */
package taxi.tap30.passenger.domain.entity

import app.marker.TypeMarker

@TypeMarker
@JvmInline
value class RewardCode(
    val code: String
)
