package navigation2

/** Route key of the loyalty club screen; it carries no arguments. */
data object LoyaltyArgs
