package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.UncertainPrice

/**
 * Gson fills this without calling the constructor, so the null defaults are never applied, and a
 * missing "type" key leaves it null despite its non-null type.
 */
@StabilityInferred(parameters = 0)
data class SmartCommutePriceDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("passengerShare")
    val passengerShare: Long? = null,
    @SerializedName("minPrice")
    val minPrice: UncertainPrice? = null,
    @SerializedName("maxPrice")
    val maxPrice: UncertainPrice? = null,
    @SerializedName("discount")
    val discount: Int? = null,
    @SerializedName("discountPercentage")
    val discountPercentage: Int? = null,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int? = null
)
