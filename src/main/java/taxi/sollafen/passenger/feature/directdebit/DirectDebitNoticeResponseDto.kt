/*
 * Holds the redirect URL from a direct-debit notice response, or null.
 */
package taxi.sollafen.passenger.feature.directdebit

import com.google.gson.annotations.SerializedName

data class DirectDebitNoticeResponseDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null
)
