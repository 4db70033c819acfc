/*
 * Pairs a title with a ventureType string, both read by Gson from JSON; the fixture supplies fixed
 * test values for each.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName

data class OrderCategoryDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("ventureType")
    val ventureType: String,
) {
    companion object {
        val fixture = OrderCategoryDto(
            title = "تست",
            ventureType = "TEST",
        )
    }
}
