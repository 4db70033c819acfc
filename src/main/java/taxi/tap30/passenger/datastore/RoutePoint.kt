/*
 * A coordinate pair plus hint text, read from JSON keys of the same names and Java-serializable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

@Keep
data class RoutePoint(
    @b_2("latitude") val latitude: Double,
    @b_2("longitude") val longitude: Double,
    @b_2("hint") val hint: String
) : Serializable
