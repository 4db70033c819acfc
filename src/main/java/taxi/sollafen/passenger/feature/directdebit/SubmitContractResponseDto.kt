/*
 * Response body of a contract submission, holding only a non-null redirect URL.
 */
package taxi.sollafen.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class SubmitContractResponseDto(
    val redirectUrl: String
)
