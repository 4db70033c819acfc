/*
 * Investment state is either Available, carrying profit, profit share, balance bounds and opt-in
 * data, or the lone Unavailable object.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.api.ProfitDto as Profit

sealed class Invest {
    data class Available(
        val profit: Profit,
        val profitShare: Int,
        val minProfitableBalance: Long,
        val maxProfitableBalance: Long,
        val isOptIn: Boolean,
        val minOptInBalance: Long
    ) : Invest()

    object Unavailable : Invest()
}
