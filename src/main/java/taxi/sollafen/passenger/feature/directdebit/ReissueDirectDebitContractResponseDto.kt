/*
 * Holds the redirect URL from reissuing a direct-debit contract, or null.
 */
package taxi.sollafen.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName

data class ReissueDirectDebitContractResponseDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null
)
