/*
 * Direct debit settings for the app: an enable flag, the auto-charge setup, and option lists of
 * banks, daily transaction counts, transaction amounts and contract durations.
 */
package taxi.tap30.api

import androidx.annotation.Keep
import taxi.tap30.passenger.datastore.AutoChargeConfiguration
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount

/**
 * Keep stops code shrinkers from removing or renaming the class, and with no SerializedName the
 * JSON keys are the property names.
 */
@Keep
data class DirectDebitAppConfigDto(
    val enable: Boolean,
    val autoCharge: AutoChargeConfiguration,
    val banks: List<Bank>,
    val maxDailyTransactionCounts: List<MaxDailyTransactionCount>,
    val maxTransactionAmounts: List<MaxTransactionAmount>,
    val durations: List<ContractDuration>
)
