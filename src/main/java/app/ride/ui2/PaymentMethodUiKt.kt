package app.ride.ui2

import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.WalletType

/**
 * Cash stays cash whatever the wallet type; Credit is split by wallet type.
 */
internal fun PaymentMethod.toUiModel(type: WalletType?): TorvoVelMethod {
    return when (this) {
        PaymentMethod.Cash -> TorvoVelMethod.Cash
        // Any wallet type other than SollafenWallet or BNPL throws NoWhenBranchMatchedException.
        PaymentMethod.Credit -> when (type) {
            // A credit payment without a wallet type is shown as cash
            null -> TorvoVelMethod.Cash
            WalletType.SollafenWallet -> TorvoVelMethod.Wallet
            WalletType.BNPL -> TorvoVelMethod.Bnpl
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
