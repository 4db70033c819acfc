package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

/**
 * price data like discount and passengerShare that server sends to client
 *
 * @property passengerShare amount of price that passenger needs to pay
 * @property discount amount of discount that this step has
 * */
data class MultiRequestFlexiblePriceDataDto(
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long,
)
