/*
 * Lists the charging methods; directDebitConfigs is declared non-null, while each of the three
 * contracts may be null. Gson reads taraIpg from the JSON key taraIPG and bazaarPay from
 * bazaarPayDirectDebit.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ChargingMethodsDto(
    @SerializedName("directDebitConfigs")
    val directDebitConfigs: DirectDebitConfigsDto,
    @SerializedName("directDebit")
    val directDebit: DirectDebitContractDto?,
    @SerializedName("taraIPG")
    val taraIpg: TaraIpgContractDto?,
    @SerializedName("bazaarPayDirectDebit")
    val bazaarPay: BazaarPayContractDto?
)
