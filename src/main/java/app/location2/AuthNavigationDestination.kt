package app.location2

/**
 * Where the main navigation host starts: the sign-in graph, the splash screen or the super-app home.
 */
enum class AuthNavigationDestination {
    Auth,
    Splash,
    Superapp,
}
