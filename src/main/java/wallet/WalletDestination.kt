package wallet

/**
 * A tab of the payment (wallet) graph to open; the graph is registered under the tab's name.
 */
data class WalletDestination(val type: Type) {
    enum class Type {
        Credit,
    }
}
