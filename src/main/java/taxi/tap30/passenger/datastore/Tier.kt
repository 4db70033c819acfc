/*
 * Holds a tier's minimum ride count, score coefficient and hint texts, read from the annotated
 * JSON keys.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of a Tier also needs TierType to be serializable.
 */
@Keep
data class Tier(
    @SerializedName("type")
    val type: TierType,
    @SerializedName("minNumOfRides")
    val minNumOfRides: Int,
    @SerializedName("rideScoreCoefficient")
    val rideScoreCoefficient: Int,
    @SerializedName("hints")
    val hints: List<String>
) : Serializable
