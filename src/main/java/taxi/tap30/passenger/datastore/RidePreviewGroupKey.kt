package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import app.marker.TypeMarker
import app.profile2.KeyValue

/**
 * Inline wrapper over a String; boxed whenever handled as KeyValue.
 */
@TypeMarker
@Keep
@JvmInline
value class RidePreviewGroupKey(override val value: String) : KeyValue
