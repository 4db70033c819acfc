package app.directdebit

/**
 * Route of the direct debit contract migration screen; its route strings stand in
 * routes/MigrateToGallaRoContractRouteNavigationRoutesKt.kt.
 */
object MigrateToGallaRoContractRoute
