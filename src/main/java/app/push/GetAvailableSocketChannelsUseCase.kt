package app.push

import app.config4.GetAppConfigUseCase
import app.socket.GetSocketChannelsUseCase
import taxi.sollafen.socket.core.SocketChannelSetup
import taxi.sollafen.socket.core.SocketEvent
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles

/**
 * Every known socket channel, named after its event. The ride-on-socket channels are left out
 * while ride-on-socket is off in both the feature toggle and the app config.
 */
class GetAvailableSocketChannelsUseCase(
    private val getAppConfigUseCase: GetAppConfigUseCase,
) : GetSocketChannelsUseCase {
    override suspend fun execute(): List<SocketChannelSetup> {
        val rideOnSocket = getAppConfigUseCase.execute().value?.rideOnSocketConfig?.enabled == true ||
            FeatureToggles.isFeatureEnabled(FeatureToggle.ZenriVex)
        return SocketEvent.entries
            .filter { it != SocketEvent.Unknown }
            .filter { rideOnSocket || !it.isRideOnSocketChannel() }
            .map { SocketChannelSetup(event = it, channelName = it.eventName) }
    }
}
