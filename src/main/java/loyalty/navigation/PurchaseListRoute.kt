package loyalty.navigation

/**
 * The list of the user's loyalty store purchases. It takes no arguments; its route strings are in routes3.
 */
object PurchaseListRoute
