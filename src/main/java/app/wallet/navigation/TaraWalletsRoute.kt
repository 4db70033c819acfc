/*
 * Holds an amount and a token for navigating to the Tara wallets screen.
 */
package app.wallet.navigation

data class TaraWalletsRoute(val amount: Long, val token: String) {
    companion object {}
}
