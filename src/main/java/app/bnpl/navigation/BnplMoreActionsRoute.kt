package app.bnpl.navigation

/**
 * Any instance equals INSTANCE and has the same hash, so it can serve as a stable map key.
 * Unlike BnplActionBottomSheetRoute, its name keeps the Route suffix.
 */
data object BnplMoreActionsRoute
