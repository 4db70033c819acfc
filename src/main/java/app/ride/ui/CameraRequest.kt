package app.ride.ui

import androidx.compose.runtime.Stable
import app.profile2.Keyed
import taxi.tap30.passenger.datastore.TorvaVexGroupKey
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

/**
 * A category item that groups several services under one key. TorvaVexCategory flattens its
 * services into the category's service list and preselects the one keyed [defaultServiceKey].
 */
@Stable
data class CameraRequest(
    override val key: TorvaVexGroupKey,
    val services: List<TorvaVexServiceUiModel>,
    val defaultServiceKey: TorvaVexServiceKey,
) : Keyed
