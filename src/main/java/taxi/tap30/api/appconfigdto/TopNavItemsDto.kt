/*
 * Gson wrapper for the items array of top navigation entries, kept in received order.
 */
package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

data class TopNavItemsDto(
    @SerializedName("items")
    val items: List<TopNavItemDto>
)
