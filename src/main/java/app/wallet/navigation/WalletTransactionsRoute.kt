/*
 * Holds a route to the transactions screen with an optional debit or credit filter.
 */
package app.wallet.navigation

/**
 * With no argument, the filter is None.
 */
data class WalletTransactionsRoute(val filter: TransactionFilter = TransactionFilter.None) {
    companion object {}

    enum class TransactionFilter {
        Debit,
        Credit,
        None
    }
}
