/*
 * Describes a bank by id, name and logo; every field is nullable and may be absent from the JSON.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class DirectDebitBankDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
)
