/*
 * Typed ride identifier; the inline class is stored as its bare String.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.Stable
import app.marker.TypeMarker
import java.io.Serializable

@TypeMarker
@Stable
@JvmInline
value class RideId(
    val id: String,
) : Serializable
