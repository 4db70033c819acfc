/*
 * Gson-mapped response body that carries a user's list of credit history entries.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserCreditHistoryResponseDto(
    @SerializedName("creditHistories")
    val creditHistories: List<CreditHistoryDto>,
)
