/*
 * Display data for one pending transaction, marked @Stable for Compose; color and trackingCode may
 * be null.
 */
package app.bnpl.ui

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Stable
data class PendingTransactionUiModel(
    val label: String,
    val walletTypeText: String,
    val amount: Long,
    val currency: String,
    val date: TimeEpoch,
    val color: Color?,
    val trackingCode: String?,
)
