/*
 * Wraps a URL string in an inline value class, so it has a type separate from plain String.
 */
package taxi.tap30.passenger.domain.entity

import app.marker.TypeMarker

@JvmInline
@TypeMarker
value class TacInfo(
    val url: String
)
