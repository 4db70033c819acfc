/*
 * Web ticketing settings: an on/off flag plus redirect and cookie addresses, with a built-in
 * fallback.
 */
package taxi.tap30.passenger.domain.entity

data class WebTicketingConfig(
    val enable: Boolean,
    val redirectUrl: String,
    val cookieUrl: String
) {
    companion object {
        /**
         * Fallback value keeps ticketing switched off.
         */
        val default = WebTicketingConfig(
            enable = false,
            redirectUrl = "https://support.service.example",
            cookieUrl = "api.service.example"
        )
    }
}
