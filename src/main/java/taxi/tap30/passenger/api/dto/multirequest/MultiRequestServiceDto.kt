package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.DiscountTypeDto

/**
 * class to hold options for multi-request
 *
 * @property key indicates service type
 * @property currency indicates service currency
 * @property passengerShare shows service main price
 * @property discount shows service discount
 * @property discountType type of the discount
 * */
data class MultiRequestServiceDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long?,
    @SerializedName("discountType")
    val discountType: DiscountTypeDto? = null,
)
