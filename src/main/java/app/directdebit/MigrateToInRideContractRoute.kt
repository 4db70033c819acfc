package app.directdebit

/**
 * Route of the direct debit contract migration screen; its route strings stand in
 * routes/MigrateToInRideContractRouteNavigationRoutesKt.kt.
 */
object MigrateToInRideContractRoute
