/*
 * Gson maps a profit amount with a TimeEpoch; InvestDto holds one under profit.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class ProfitDto(
        @b_2("profitAmount")
        val profitAmount: Long,
        @b_2("calculationTimeIndicator")
        val calculationTimeIndicator: TimeEpoch,

)
