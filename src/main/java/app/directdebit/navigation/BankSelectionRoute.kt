package app.directdebit.navigation

/**
 * The bank selection step of the direct debit registration. A stateless route.
 */
data object BankSelectionRoute {
    override fun toString(): String = "DirectDebitBankSelectionRoute"
}
