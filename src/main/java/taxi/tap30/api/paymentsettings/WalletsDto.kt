package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * userCredit is read from the "sollafenWallet" key; only externalAccounts is nullable.
 */
data class WalletsDto(
    @SerializedName(value = "sollafenWallet", alternate = ["sollafen_wallet"])
    val userCredit: UserCreditResponseDto,
    @SerializedName(value = "bnplContract", alternate = ["bnpl_contract"])
    val bnplContract: BNPLContractDto,
    @SerializedName(value = "externalAccounts", alternate = ["external_accounts"])
    val externalAccounts: List<ExternalAccountDto>?
)
