package analytics

/**
 * Super-app events sent to Solvavio, with the name each is reported under.
 */
enum class SuperAppSolvavioEvent(val eventName: String) {
    TopNavItemClick("superapp_top_nav_click"),
}
