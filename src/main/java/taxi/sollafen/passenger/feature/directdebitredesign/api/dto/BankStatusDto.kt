/*
 * Gson model of a bank's status: a type string and a text, both nullable.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.api.dto

import com.google.gson.annotations.SerializedName

data class BankStatusDto(
    @SerializedName("type") val type: String?,
    @SerializedName("text") val text: String?,
)
