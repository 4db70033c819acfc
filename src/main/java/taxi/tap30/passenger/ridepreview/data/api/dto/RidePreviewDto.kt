/*
 * Models the server's ride preview reply: origin and destination places, service categories and
 * tabs, ttl and waiting time, and optional banners and configs. Its one method finds a service by
 * key across both categories and tabs, leaving the search inside each entry to that category's own
 * lookup.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookConfigDto
import app.view.util.isNotNull

/**
 * Kept for Gson reflection; fields without defaults, such as origin or destinations, can still end
 * up null when the JSON omits them.
 */
@Keep
data class RidePreviewDto(
    @SerializedName("token") val token: String?,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("categories") val categories: List<RidePreviewCategoryDto>? = null,
    @SerializedName("tabs") val tabs: List<RidePreviewCategoryDto>? = null,
    @SerializedName("ttl") val timeToLive: Int,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("silentMode") val silentMode: Boolean?,
    @SerializedName("needTrunk") val needTrunk: Boolean?,
    @SerializedName("hasReturn") val hasReturn: Boolean,
    @SerializedName("surpriseElement") val ridePreviewSurpriseElement: RidePreviewSurpriseElementDto?,
    @SerializedName("strip") val strip: IncentiveStripDto?,
    @SerializedName("preBookConfig") val preBookConfig: PreBookConfigDto? = null,
    @SerializedName("topBanner") val topBanner: RidePreviewTopBannerDto? = null
) {
    /**
     * Categories are searched before tabs, and a null list counts as empty. Throws
     * NoSuchElementException when neither holds the key, so pass only keys taken from this
     * preview.
     */
    fun getServiceByKey(key: String): RidePreviewServiceDto {
        // The matching category's lookup runs twice, once in the predicate and once after it, and
        // the !! holds because that same key already found a service there. For example, a key
        // present only in tabs passes over every category before it matches.
        return (categories.orEmpty() + tabs.orEmpty()).first { it.getServiceByKey(key).isNotNull() }
            .getServiceByKey(key)!!
    }
}
