/*
 * Turns more-options data into location details by copying destinations into a persistent list,
 * keeping their order.
 */
package app.ride.ui2

import kotlinx.collections.immutable.persistentListOf

internal fun RideHistoryMoreOptionsUiModel.toRideLocationDetailsUiModel(): RideLocationDetailsUiModel {
    return RideLocationDetailsUiModel(
            origin,
            persistentListOf(*destinations.toTypedArray()),
    )
}
