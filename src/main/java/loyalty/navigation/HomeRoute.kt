package loyalty.navigation

/**
 * The loyalty club's start screen (a loading screen that opens the home). It takes no arguments; its route strings are in routes3.
 */
object HomeRoute
