package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RidePreviewServicePrice(
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long,
    @SerializedName("discountType")
    val discountType: DiscountTypeDto?,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("discountPercentage")
    val discountPercentage: Int?,
    @SerializedName("type")
    val type: String,
    @SerializedName("minPrice")
    val minPrice: PriceShare?,
    @SerializedName("maxPrice")
    val maxPrice: PriceShare?,
) : Serializable {
    /**
     * The price before discount is the passenger's share plus the discount. For example, a share
     * of 80000 and a discount of 20000 give 100000. It is recomputed on each read and is never
     * serialized.
     */
    val totalPrice
        get() = passengerShare + discount
}
