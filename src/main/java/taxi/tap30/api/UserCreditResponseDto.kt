/*
 * Gson model that pairs a CreditDto with currency data, suggested charge amounts, a Float exchange
 * rate and a default charge amount.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.CreditDto

data class UserCreditResponseDto(
    @SerializedName("credit") val credit: CreditDto,
    @SerializedName("currency") val currencyData: CreditCurrencyDto,
    @SerializedName("suggestedCharges") val suggestedCharges: List<Int>,
    @SerializedName("creditExchangeRate") val creditExchangeRate: Float,
    @SerializedName("defaultChargeAmount") val defaultChargeAmount: Long,
)
