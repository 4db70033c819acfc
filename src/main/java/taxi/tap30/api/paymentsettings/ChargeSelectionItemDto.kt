/*
 * Gson-mapped charge selection entry whose keys match the first six of ChargeMethodDto.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class ChargeSelectionItemDto(
    @SerializedName("walletType") val walletType: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("balance") val balance: Long? = null
)
