/*
 * Bundles a balance, external wallets and a direct-debit state that may be null.
 */
package app.payment.wallet

import taxi.tap30.passenger.domain.entity.ExternalWallet

data class DebitState(
    val balance: Long,
    val externalWallets: List<ExternalWallet>,
    val directDebitConfig: DirectDebitState?,
)
