/*
 * Bundles what one ride's details view shows: date, locations, cancellation status, vehicle,
 * driver, ride code, an optional receipt, optional support shortcuts, and whether options may be
 * shown.
 */
package app.ride.ui2

import ridereceipt.RideReceipt
import taxi.tap30.passenger.domain.entity.TimeEpoch

internal data class RideDetailsUiModel(
        val rideDate: TimeEpoch,
        val locationDetails: RideLocationDetailsUiModel,
        val status: CancellationState,
        val vehicle: VehicleDetailsUiModel,
        val driverDetails: DriverDetailsUiModel,
        val rideCode: String,
        val rideReceipt: RideReceipt?,
        val supportShortcuts: kotlinx.collections.immutable.ImmutableList<SupportShortcutUiModel>?,
        val canShowOptions: Boolean,
)
