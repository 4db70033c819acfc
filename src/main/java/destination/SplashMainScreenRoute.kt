package destination

/**
 * Route of the splash's main screen, the start destination of the splash graph; it carries no
 * arguments.
 */
data object SplashMainScreenRoute
