package telledor

/**
 * A tab of the payment (wallet) graph to open; the graph is registered under the tab's name.
 */
data class TelleDorDestination(val type: Type) {
    enum class Type {
        Credit,
    }
}
