/*
 * Models the payloads of in-ride top banners as a serializable sealed hierarchy with one data
 * class per banner kind. The SerializedName annotations fix the JSON field names that Gson maps
 * onto each property. The companion's type strings are matched by getProperType to choose which
 * subclass a payload is parsed into.
 */
package taxi.tap30.passenger.ui.inridetopbanner.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class ShowUpDto : Serializable {

    /**
     * Values of the JSON type field, each paired with exactly one subclass below.
     */
    companion object {
        const val Delay = "SHOW_UP_DELAY"
        const val ArrivalWarning = "DRIVER_ARRIVAL_WARNING"
        const val LongTerm = "LONG_TERM_SHOW_UP_FEEDBACK"
        const val ShortTerm = "SHORT_TERM_SHOW_UP_FEEDBACK"
    }

    data class DelayDto(
        @SerializedName("text") val text: String,
        @SerializedName("iconType") val iconType: DelayIconType
    ) : ShowUpDto()

    data class ArrivalWarningDto(
        @SerializedName("text") val text: String
    ) : ShowUpDto()

    /**
     * Long-term and short-term feedback share the same four fields, and description is the only
     * nullable one.
     */
    data class LongTermShowUpDto(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String?,
        @SerializedName("ttl") val ttl: Int,
        @SerializedName("imageUrl") val imageUrl: String
    ) : ShowUpDto()

    data class ShortTermShowUpDto(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String?,
        @SerializedName("ttl") val ttl: Int,
        @SerializedName("imageUrl") val imageUrl: String
    ) : ShowUpDto()
}
