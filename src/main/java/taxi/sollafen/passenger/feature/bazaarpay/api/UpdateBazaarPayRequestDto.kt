/*
 * Gson serializes this as a JSON object with one integer field, "transactionAmount".
 */
package taxi.sollafen.passenger.feature.bazaarpay.api

import com.google.gson.annotations.SerializedName

data class UpdateBazaarPayRequestDto(
    @SerializedName("transactionAmount")
    val transactionAmount: Int,
)
