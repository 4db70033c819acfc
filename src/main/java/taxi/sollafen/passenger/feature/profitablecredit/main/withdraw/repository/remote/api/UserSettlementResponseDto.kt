/*
 * Gson response wrapper that maps the userSettlement JSON field straight into the domain
 * UserSettlement; the field is nullable, so it stays null when the key is missing.
 */
package taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api

import com.google.gson.annotations.SerializedName
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement

internal data class UserSettlementResponseDto(
    @SerializedName("userSettlement")
    val userSettlement: UserSettlement?,
)
