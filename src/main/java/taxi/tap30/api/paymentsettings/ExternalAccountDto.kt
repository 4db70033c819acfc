/*
 * Gson shape of an external wallet account. Each text field reads either its camelCase key or its
 * snake_case alternate, so both key styles fill the same property.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class ExternalAccountDto(
    @SerializedName(
        value = "walletId",
        alternate = ["wallet_id"],
    )
    val id: String,

    @SerializedName(
        value = "walletFaName",
        alternate = ["wallet_fa_name"],
    )
    val name: String,

    @SerializedName(
        value = "walletIcon",
        alternate = ["wallet_icon"],
    )
    val icon: String,

    @SerializedName("balance")
    val balance: Long,

    @SerializedName(
        value = "balanceText",
        alternate = ["balance_text"],
    )
    val balanceText: String,
)
