package config

/**
 * Where crowdsourcing edits made outside a ride are sent: the web page to open and the URL whose
 * cookies it needs.
 */
data class OutRideConfig(
    val redirectUrl: String,
    val cookieUrl: String,
)
