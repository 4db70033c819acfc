package taxi.tap30.passenger.datastore

import com.google.gson.annotations.SerializedName

/**
 * Kind of discount on a service price; PRICE_LOCKED means the price is fixed for the request.
 */
enum class DiscountTypeDto {
    @SerializedName("NORMAL")
    NORMAL,

    @SerializedName("PRICE_LOCKED")
    PRICE_LOCKED
}
