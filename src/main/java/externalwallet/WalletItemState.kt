package externalwallet

import app.ui.badge.ProviderHealthUiModel

/**
 * One way to pay shown on the charge-wallet sheet. Exactly one item is selected at a time; a
 * disabled item cannot be chosen. key tells the items of the list apart.
 */
sealed class WalletItemState {
    abstract val selected: Boolean
    abstract val key: String
    open val isDisabled: Boolean get() = false

    data class BankCardItem(override val selected: Boolean) : WalletItemState() {
        override val key: String get() = "bank_card"
    }

    data class TaraItem(override val selected: Boolean) : WalletItemState() {
        override val key: String get() = "tara"
    }

    /**
     * Disabled while the direct debit provider reports itself unavailable.
     */
    data class DirectDebitItem(
        override val selected: Boolean,
        val providerHealth: ProviderHealthUiModel?,
    ) : WalletItemState() {
        override val key: String get() = "direct_debit"
        override val isDisabled: Boolean get() = providerHealth?.isDisable == true
    }

    data class ExternalWalletItem(
        val walletId: String,
        val walletName: String,
        val walletIcon: String,
        val balance: Long,
        val balanceText: String,
        override val selected: Boolean,
    ) : WalletItemState() {
        override val key: String get() = walletId
    }
}
