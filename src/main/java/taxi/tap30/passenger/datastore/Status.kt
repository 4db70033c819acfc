/*
 * Bundles loyalty standing: tier, points, finished rides, current and next seasons, and an
 * optional season change.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Property activeTierType maps to JSON key tierType; seasonChange is the only nullable field here.
 */
@Keep
data class Status(
    @SerializedName("tierType")
    val activeTierType: TierType,
    @SerializedName("point")
    val point: Int,
    @SerializedName("finishedRides")
    val finishedRides: Int,
    @SerializedName("seasonEndDate")
    val seasonEndDate: TimeEpoch,

    @SerializedName("currentSeason")
    val currentSeason: SeasonSummery,

    @SerializedName("nextSeason")
    val nextSeason: SeasonSummery,

    @SerializedName("seasonChange")
    val seasonChange: SeasonChange?,
) : Serializable
