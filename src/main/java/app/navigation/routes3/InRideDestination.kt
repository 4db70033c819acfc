package app.navigation.routes3

/** Route key of the in-ride main screen; it carries no arguments. */
data object InRideDestination
