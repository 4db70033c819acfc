package app.ride.ui2

import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

/**
 * Cash stays cash whatever the wallet type; Credit is split by wallet type.
 */
internal fun PaymentMethod.toUiModel(type: WalletType?): RidePaymentMethod {
    return when (this) {
        PaymentMethod.Cash -> RidePaymentMethod.Cash
        // Any wallet type other than SollafenWallet or BNPL throws NoWhenBranchMatchedException.
        PaymentMethod.Credit -> when (type) {
            // A credit payment without a wallet type is shown as cash
            null -> RidePaymentMethod.Cash
            WalletType.SollafenWallet -> RidePaymentMethod.Wallet
            WalletType.BNPL -> RidePaymentMethod.Bnpl
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
