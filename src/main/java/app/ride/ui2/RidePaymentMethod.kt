/*
 * Models the three ride payment methods as data objects. Each exposes a row state and two labels
 * through composable getters, and the labels call stringResource, so they can only be read during
 * composition. Cash alone yields PaymentRowState.Cash; Bnpl and Wallet yield Sufficient.
 */
package app.ride.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import galrotix.payment.row.PaymentRowState
import java.io.Serializable
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * How a ride was paid, as the ride screens show it. Kotlin form of RidePaymentMethod.java.
 */
@Stable
interface RidePaymentMethod : Serializable {

    /**
     * Full sentence saying how the ride was paid, as opposed to the short title.
     */
    val fullCaption: String
        @Composable get

    val paymentState: PaymentRowState
        @Composable get

    val title: String
        @Composable get

    /**
     * Data object equality is by type, so a deserialized copy still equals Bnpl.
     */
    data object Bnpl : RidePaymentMethod {
        override val paymentState: PaymentRowState
            @Composable get() = PaymentRowState.Sufficient

        override val fullCaption: String
            @Composable get() = stringResource(R.string.paid_by_bnpl)

        override val title: String
            @Composable get() = stringResource(R.string.payment_method_bnpl)
    }

    data object Cash : RidePaymentMethod {
        override val paymentState: PaymentRowState
            /**
             * The only method whose row state is not Sufficient.
             */
            @Composable get() = PaymentRowState.Cash

        override val fullCaption: String
            @Composable get() = stringResource(R.string.paid_in_cash)

        override val title: String
            @Composable get() = stringResource(R.string.payment_method_cash)
    }

    /**
     * toString differs from the class name; match on the class, not this text.
     */
    data object Wallet : RidePaymentMethod {
        override fun toString(): String = "SollafenWallet"

        /**
         * No balance is read, so this row state never changes.
         */
        override val paymentState: PaymentRowState
            @Composable get() = PaymentRowState.Sufficient

        override val fullCaption: String
            @Composable get() = stringResource(R.string.paid_by_sollafen_wallet)

        override val title: String
            @Composable get() = stringResource(R.string.payment_method_sollafen_wallet)
    }
}
