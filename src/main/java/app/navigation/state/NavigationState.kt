package app.navigation.state

/**
 * What the navigation container shows: nothing, a route preview, or turn-by-turn routing.
 */
enum class NavigationState {
    Idle,
    Preview,
    Routing
}
