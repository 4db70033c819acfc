package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Holds the updated ride; paymentTransaction is nullable, so callers must handle its absence.
 */
data class UpdatePaymentMethodResponseDto(
    @SerializedName("ride")
    val ride: RideDto,
    @SerializedName("paymentTransaction")
    val paymentTransaction: PaymentTransactionDto?
)
