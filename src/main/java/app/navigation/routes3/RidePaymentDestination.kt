package app.navigation.routes3

/** Route key of the ride payment screen; it carries no arguments. */
data object RidePaymentDestination
