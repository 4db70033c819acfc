/*
 * Defines the ride-payment navigation routes: each object passes a path segment, route() prefixes
 * it with "ride-payment/", and the receipt route fills its {topUp} placeholder with a value.
 */
package ridepayment.route

sealed class RidePaymentRoute(private val pathSegment: String) {
    object MainRoute : RidePaymentRoute("main")

    object ReceiptRoute : RidePaymentRoute("receipt/{topUp}") {
        /**
         * A null topUp becomes the literal text "null", e.g. "ride-payment/receipt/null".
         */
        fun getDestination(topUp: Int?) = route().replace("{topUp}", topUp.toString())
        val topUpArgName: String
            get() = "topUp"
    }

    object TaraSettingsRoute : RidePaymentRoute("tara-settings")

    /**
     * For example, TaraSettingsRoute gives "ride-payment/tara-settings".
     */
    fun route() = "ride-payment/$pathSegment"

    companion object
}
