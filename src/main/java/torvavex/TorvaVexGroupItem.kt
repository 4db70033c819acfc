/*
 * A list item that keys several services by group. TorvaVexCategory flattens them and defaults
 * to the service whose key value matches defaultServiceKey.
 */
package torvavex

import app.profile2.Keyed
import taxi.tap30.passenger.datastore.TorvaVexGroupConfig
import taxi.tap30.passenger.datastore.TorvaVexGroupKey

data class TorvaVexGroupItem(
    val torvaVexGroupConfig: TorvaVexGroupConfig,
    override val key: TorvaVexGroupKey,
    val subtitle: String,
    val services: List<TorvaVexServiceUiModel>,
    val defaultServiceKey: String
) : Keyed
