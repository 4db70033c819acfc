/*
 * Gson maps investment data, nesting a ProfitDto for the profit amount and its time beside balance
 * bounds and opt-in state.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is declared non-nullable, unlike the other feature DTOs here.
 */
data class InvestDto(

        @b_2("profit")
        val profit: ProfitDto,
        @b_2("profitShare")
        val profitShare: Int,
        @b_2("minProfitableBalance")
        val minProfitableBalance: Long,
        @b_2("maxProfitableBalance")
        val maxProfitableBalance: Long,
        @b_2("isOptIn")
        val isOptIn: Boolean,
        @b_2("minOptInBalance")
        val minOptInBalance: Long
)
