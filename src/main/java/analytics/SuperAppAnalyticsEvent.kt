package analytics

/**
 * Super-app events sent to Analytics, with the name each is reported under.
 */
enum class SuperAppAnalyticsEvent(val eventName: String) {
    TopNavItemClick("superapp_top_nav_click"),
}
