package app.bnpl.navigation

/**
 * Type-based equality and a fixed hash make all instances interchangeable with INSTANCE.
 */
data object BnplWebRoute
