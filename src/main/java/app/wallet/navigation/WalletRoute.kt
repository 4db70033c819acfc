/*
 * Defines wallet screen routes as path patterns under "payment/external-wallet/". Each object
 * fills its "{amount}" placeholder with a concrete value to get a destination.
 */
package app.wallet.navigation

sealed class WalletRoute(private val path: String) {
    fun route(): String = "payment/external-wallet/$path"
    companion object {}

    object TaraWalletRoute : WalletRoute("tara-wallet/{amount}") {
        /**
         * Example: amount 250 gives "payment/external-wallet/tara-wallet/250".
         */
        fun getDestination(amount: Long): String {
            return route().replace("{amount}", amount.toString())
        }
    }

    object SelectChargeWalletMethodRoute : WalletRoute("select-charge-wallet-method/{amount}") {
        fun getDestination(amount: Long): String {
            return route().replace("{amount}", amount.toString())
        }
        /**
         * Matches the placeholder name in this route's path pattern.
         */
        val amountArgName: String
            get() = "amount"
    }
}
