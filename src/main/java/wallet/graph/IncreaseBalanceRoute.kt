package wallet.graph

/**
 * The wallet's increase-balance (top-up) screen, opened with a suggested amount.
 */
data class IncreaseBalanceRoute(
    val amount: Long,
) {
    companion object
}
