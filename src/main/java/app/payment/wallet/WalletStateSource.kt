package app.payment.wallet

/**
 * The wallet as one value: the debit side (balance, external wallets, direct debit) and the
 * credit (BNPL) side, null when the user has no credit state.
 */
data class WalletStateSource(
    val debitState: DebitState,
    val creditState: SwitchEligibility?,
)
