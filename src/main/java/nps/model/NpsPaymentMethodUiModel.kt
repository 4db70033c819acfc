package nps.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import galrotix.payment.row.PaymentRowState
import taxi.tap30.passenger.feature.ride.R

/**
 * Each payment option is a singleton; its caption and row state are read during composition.
 * Kotlin form of NpsPaymentMethodUiModel.java.
 */
@Stable
sealed interface NpsPaymentMethodUiModel {
    val paymentCaption: String
        @Composable get

    val paymentState: PaymentRowState
        @Composable get

    data object Bnpl : NpsPaymentMethodUiModel {
        override val paymentCaption: String
            @Composable get() = stringResource(R.string.paid_by_bnpl)

        // Bnpl reports Sufficient, the same as SollafenWallet; only Cash gets its own row state.
        override val paymentState: PaymentRowState
            @Composable get() = PaymentRowState.Sufficient
    }

    data object Cash : NpsPaymentMethodUiModel {
        override val paymentCaption: String
            @Composable get() = stringResource(R.string.paid_in_cash)

        override val paymentState: PaymentRowState
            @Composable get() = PaymentRowState.Cash
    }

    data object SollafenWallet : NpsPaymentMethodUiModel {
        override val paymentCaption: String
            @Composable get() = stringResource(R.string.paid_by_sollafen_wallet)

        // Always reports Sufficient; no wallet balance is checked here.
        override val paymentState: PaymentRowState
            @Composable get() = PaymentRowState.Sufficient
    }
}
