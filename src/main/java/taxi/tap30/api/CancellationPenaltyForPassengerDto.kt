/*
 * Passenger cancellation penalty text for Gson; amount is a String, not a number, alongside a URL
 * explaining the charge.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class CancellationPenaltyForPassengerDto(
    @b_2("title")
    val title: String,
    @b_2("amount")
    val amount: String,
    @b_2("text")
    val text: String,
    @b_2("whyShouldPayPenaltyUrl")
    val whyShouldPayPenaltyUrl: String
)
