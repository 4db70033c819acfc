package app.profile2

import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

/**
 * The direct-debit options the server offers: banks, limits and contract durations. A contract
 * names its choices by id or value; the find functions resolve them here and throw
 * NoSuchElementException when the config does not list the contract's choice.
 */
data class DirectDebitConfig(
    val banks: List<Bank>,
    val maxTransactionAmounts: List<MaxTransactionAmount>,
    val durations: List<ContractDuration>,
    val maxDailyTransactionCounts: List<MaxDailyTransactionCount>,
    val autoCharge: AutoChargeConfiguration
) {
    fun findBank(bankId: String): Bank =
        banks.first { it.id == bankId }

    fun findDuration(durationId: String): ContractDuration =
        durations.first { it.id == durationId }

    fun findDailyTransactionCount(count: Int): MaxDailyTransactionCount =
        maxDailyTransactionCounts.first { it.value == count }

    fun findMaxTransactionAmount(amount: Int): MaxTransactionAmount =
        maxTransactionAmounts.first { it.value == amount }
}
