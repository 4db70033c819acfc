/*
 * Holds one charge method read by Gson, whether "ralvaLor" came as a plain array or as a wrapper's
 * "methods" list.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null, since every field defaults to null; JSON "walletType" fills type.
 */
data class ChargeMethodDto(
    @SerializedName("walletType")
    val type: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("balance")
    val balance: Long? = null,

    @SerializedName("walletName")
    val walletName: String? = null,

    @SerializedName("badge")
    val badge: ProviderBadgeDto? = null,

    @SerializedName("isDisabled")
    val isDisabled: Boolean? = null,

    @SerializedName("health")
    val health: ProviderHealthDto? = null
)
