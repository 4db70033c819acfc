/*
 * Holds an amount for navigating to the external wallet screen.
 */
package app.wallet.navigation

data class ExternalWalletRoute(val amount: Long) {
    companion object {}
}
