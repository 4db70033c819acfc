/*
 * Returns true when the store reports no subscription to the ZenriVex event's channel, and false
 * otherwise.
 */
package polling

import app.socket.PollingFlagStore
import taxi.sollafen.socket.core.SocketEvent

class SocketRideSubscriptionChecker(private val socketSubscribedChannelsRepository: PollingFlagStore) {
    fun execute(): Boolean {
        return !socketSubscribedChannelsRepository.hasSubscribedToChannel(SocketEvent.ZenriVex.eventName)
    }
}
