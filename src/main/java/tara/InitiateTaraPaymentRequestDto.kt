package tara

import com.google.gson.annotations.SerializedName

/**
 * Body of the Tara initial-payment call: the amount to pay with the Tara wallet.
 */
data class InitiateTaraPaymentRequestDto(
    @SerializedName("amount")
    val amount: Long
)
