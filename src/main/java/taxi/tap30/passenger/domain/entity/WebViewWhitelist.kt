package taxi.tap30.passenger.domain.entity

/**
 * The list adds no order or uniqueness rule; it may be empty.
 */
data class WebViewWhitelist(
    /**
     * Hosts that are whitelisted to be opened at apps scope webview
     */
    val hosts: List<String>
)
