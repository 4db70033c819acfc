package app.ride.ui

import androidx.compose.runtime.Stable
import app.profile2.Keyed
import taxi.tap30.passenger.datastore.RidePreviewGroupKey
import taxi.tap30.passenger.datastore.RidePreviewServiceKey

/**
 * A category item that groups several services under one key. RidePreviewCategory flattens its
 * services into the category's service list and preselects the one keyed [defaultServiceKey].
 */
@Stable
data class CameraRequest(
    override val key: RidePreviewGroupKey,
    val services: List<RidePreviewServiceUiModel>,
    val defaultServiceKey: RidePreviewServiceKey,
) : Keyed
