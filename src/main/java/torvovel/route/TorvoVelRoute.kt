package torvovel.route

sealed class TorvoVelRoute(private val pathSegment: String) {
    object MainRoute : TorvoVelRoute("main")

    object ReceiptRoute : TorvoVelRoute("receipt/{topUp}") {
        /**
         * A null topUp becomes the literal text "null", e.g. "ride-payment/receipt/null".
         */
        fun getDestination(topUp: Int?) = route().replace("{topUp}", topUp.toString())
        val topUpArgName: String
            get() = "topUp"
    }

    object TaraSettingsRoute : TorvoVelRoute("tara-settings")

    fun route() = "ride-payment/$pathSegment"

    companion object
}
