package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills both lists from the response's "categories" and "discounts" arrays.
 */
data class DiscountCenterResponseDto(
    @SerializedName("categories")
    val categories: List<CategoryDto>,
    @SerializedName("discounts")
    val discounts: List<DiscountDto>
)
