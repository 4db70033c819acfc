/*
 * A list item that keys several services by group. RidePreviewCategory flattens them and defaults
 * to the service whose key value matches defaultServiceKey.
 */
package ridepreview

import app.profile2.Keyed
import taxi.tap30.passenger.datastore.RidePreviewGroupConfig
import taxi.tap30.passenger.datastore.RidePreviewGroupKey

data class RidePreviewGroupItem(
    val ridePreviewGroupConfig: RidePreviewGroupConfig,
    override val key: RidePreviewGroupKey,
    val subtitle: String,
    val services: List<RidePreviewServiceUiModel>,
    val defaultServiceKey: String
) : Keyed
