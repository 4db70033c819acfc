package loyalty.navigation

/**
 * The loyalty points transactions screen. It takes no arguments; its route strings are in routes3.
 */
object TransactionRoute
