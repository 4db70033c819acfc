/*
 * Gson maps the JSON field "redirectUrl" here; it stays null when the response omits it.
 */
package taxi.sollafen.passenger.feature.bazaarpay.api

import com.google.gson.annotations.SerializedName

data class BazaarPayCreateContractResponseDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String?
)
