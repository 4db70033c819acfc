package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * JSON key sollafenWallet maps to userCredit; only externalAccounts is declared nullable.
 */
data class WalletsDto(
    @SerializedName("sollafenWallet") val userCredit: UserCreditResponseDto,
    @SerializedName("bnplContract") val bnplContract: BNPLContractDto,
    @SerializedName("externalAccounts") val externalAccounts: List<ExternalAccountDto>?
)
