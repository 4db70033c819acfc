/*
 * Gson fills availableServiceCategories from the JSON key "availableTypes", not from a matching
 * name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AvailableServiceCategoriesResponseDto(
    @SerializedName("availableTypes") val availableServiceCategories: List<String>
)
