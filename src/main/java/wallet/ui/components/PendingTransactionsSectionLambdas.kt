/*
 * Holds composable lambdas for the pending transactions section as fields of one object. The
 * header lambda draws a section header with the pending transactions title and never reads its Int
 * argument. The section lambda builds a LazyColumn and calls pendingTransactionsSection with two
 * fixed sample transactions and an empty trailing lambda. As a result, interacting with the
 * previewed items triggers nothing.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.bnpl.ui.PendingTransactionUiModel
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.wallet.R

/**
 * These lambdas are vals on an object, so each one is created once and the same instance is
 * returned on every access. Both samples share the date, currency and wallet type text, and differ
 * in label and amount (38,000 against 61,000).
 */
internal object PendingTransactionsSectionLambdas {

    /** Sticky header of the pending transactions section. */
    val pendingHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
        TransactionsSectionHeader(
            title = stringResource(R.string.sollafen_pay_pending_transactions_label)
        )
    }

    /** Preview content showing the section with sample pending transactions. */
    val pendingSectionLambda: @Composable ColumnScope.() -> Unit = {
        LazyColumn {
            // The two samples cover both shapes of the model: the first sets color and
            // trackingCode, the second leaves both null.
            pendingTransactionsSection(
                pendingTransactions = persistentListOf(
                    PendingTransactionUiModel(
                        label = "بازپرداخت وجه سفر لغوشده",
                        walletTypeText = "سرویس اعتباری",
                        amount = 38_000,
                        currency = "تومان",
                        date = TimeEpoch(13784959),
                        color = Color(0xFF048848),
                        trackingCode = "TP30-4CKFYMFZNM",
                    ),
                    PendingTransactionUiModel(
                        label = "بازپرداخت وجه به کیف پول دیجیتال",
                        walletTypeText = "سرویس اعتباری",
                        amount = 61_000,
                        currency = "تومان",
                        date = TimeEpoch(13784959),
                        color = null,
                        trackingCode = null,
                    )
                )
            ) {
            }
        }
    }
}
