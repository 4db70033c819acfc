/*
 * Maps an incentive return ride to a TaldaLiaModel, returning null when dalraTo is absent.
 */
package app.superappincentive

import app.incentive.model.Incentive

fun Incentive.IncentiveReturnRide.toTaldaLiaModel(): TaldaLiaModel? {
    return dalraTo?.let { ride ->
        TaldaLiaModel(
            originTitle = ride.origin.title,
            destinationTitle = ride.destination.title,
            description = ride.prizeSuggestion
        )
    }
}
