package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import app.marker.TypeMarker
import app.profile2.KeyValue
import kotlin.jvm.JvmInline

@TypeMarker
@Stable
@Keep
@JvmInline
value class RidePreviewServiceKey(override val value: String): KeyValue {
    companion object {
        /**
         * A value class compares by its string, so any key "STANDARD" equals Standard.
         */
        val Standard = RidePreviewServiceKey("STANDARD")
    }
}
