/*
 * Gson model of one bank in the direct debit settings; every field is nullable because absent JSON
 * keys stay null.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.api.dto

import com.google.gson.annotations.SerializedName

data class BankDto(
    @SerializedName("id") val id: String?,
    @SerializedName("faName") val faName: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("isSelectable") val isSelectable: Boolean?,
    @SerializedName("status") val status: BankStatusDto?,
)
