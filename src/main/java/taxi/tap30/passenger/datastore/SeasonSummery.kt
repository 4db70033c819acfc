/*
 * Carries one season's title, optional text and end time, filled by Gson from the matching JSON
 * keys.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class SeasonSummery(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("endDate")
    val endDate: TimeEpoch
)
