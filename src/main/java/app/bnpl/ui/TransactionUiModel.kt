/*
 * Display data for one transaction row, marked @Stable: label, service, amount and time.
 */
package app.bnpl.ui

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Stable
data class TransactionUiModel(
    val label: String,
    val service: String,
    val amount: Long,
    val time: TimeEpoch,
)
