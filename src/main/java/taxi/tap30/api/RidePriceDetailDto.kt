/*
 * Holds one ride's price breakdown as Gson reads it from JSON, with each field bound to the key of
 * the same name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Discount and passenger share appear twice: once as a String and once as a Long value.
 */
data class RidePriceDetailDto(

    @b_2("tripPrice")
    val tripPrice: String,

    @b_2("waitingTimeText")
    val waitingTimeText: String,

    @b_2("waitingTimePrice")
    val waitingTimePrice: String,

    @b_2("discount")
    val discount: String,

    @b_2("passengerShare")
    val passengerShare: String,

    @b_2("passengerShareValue")
    val passengerShareValue: Long,

    @b_2("discountValue")
    val discountValue: Long,

    @b_2("paymentMethod")
    val paymentMethod: PaymentMethodDto
)
