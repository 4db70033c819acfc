package loyalty.navigation

/**
 * The loyalty store screen. It takes no arguments; its route strings are in routes3.
 */
object StoreRoute
