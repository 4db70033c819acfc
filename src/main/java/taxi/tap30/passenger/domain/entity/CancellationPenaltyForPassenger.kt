package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Indicate a penalty which will be applied to passenger on ride cancel.
 */
data class CancellationPenaltyForPassenger(
    @b_2("title") val title: String,
    @b_2("amount") val amount: String,
    @b_2("text") val text: String,
    @b_2("whyShouldPayPenaltyUrl") val whyShouldPayPenaltyUrl: String
) : Serializable
