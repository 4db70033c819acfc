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
 * Lambdas kept as object properties are built once, so every use shares the same instance.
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
            // The two samples cover both shapes of the model: the first sets iconColor and
            // referenceText, the second leaves both null.
            pendingTransactionsSection(
                pendingTransactions = persistentListOf(
                    PendingTransactionUiModel(
                        title = "بازپرداخت وجه سفر لغوشده",
                        iconText = "سرویس اعتباری",
                        amount = 38_000,
                        currency = "تومان",
                        date = TimeEpoch(13784959),
                        iconColor = Color(0xFF048848),
                        referenceText = "TP30-4CKFYMFZNM",
                        null
                    ),
                    PendingTransactionUiModel(
                        title = "بازپرداخت وجه به کیف پول دیجیتال",
                        iconText = "سرویس اعتباری",
                        amount = 61_000,
                        currency = "تومان",
                        date = TimeEpoch(13784959),
                        iconColor = null,
                        referenceText = null,
                        null
                    )
                )
            ) {
            }
        }
    }
}
