package splash.navigation

/**
 * Route of the no-connection sheet shown at startup; it carries no arguments.
 */
data object NoConnectionSheetRoute
