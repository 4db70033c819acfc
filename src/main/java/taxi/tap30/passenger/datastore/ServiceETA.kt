/*
 * Models an arrival estimate as either one point in time or an earliest-to-latest window, each
 * subclass passing its fixed kind tag to the parent.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
sealed class ServiceETA(
    @SerializedName("kind")
    val kind: String,
) : Serializable {
    data class Singular(
        @SerializedName("time")
        val time: TimeEpoch,
    ) : ServiceETA("VALUE")

    /**
     * Window form, tagged RANGE.
     */
    data class Ranged(
        @SerializedName("earliestTime")
        val earliestTime: TimeEpoch,
        @SerializedName("latestTime")
        val latestTime: TimeEpoch,
    ) : ServiceETA("RANGE")
}
