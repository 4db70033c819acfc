/*
 * Receives component badge messages from the socket and exposes the latest badge as a flow for the
 * bottom navigation. The receiver base class is given the DTO class, parser, messaging and
 * dispatcher provider, and this class names the event it listens to. onEventReceived maps each
 * non-null message and stores it in the state flow that collectors read.
 */
package superapp.bottomnav

import app.dispatch.CoroutineDispatcherProvider
import app.socket2.SocketChannelReceiver
import app.socket.SocketMessaging
import app.socket.SocketDataParser
import app.superservice.ComponentBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import superapp.badge.mapper.toComponentBadge
import taxi.tap30.passenger.feature.superapp.bottomNavigation.api.ComponentBadgeDto
import taxi.sollafen.socket.core.SocketEvent

internal class ComponentBadgeSocketRepository(
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<ComponentBadgeDto>(
    ComponentBadgeDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider,
),
    BottomNavigationRepository {

    /**
     * Holds null until the first badge arrives; as a StateFlow it keeps only the latest badge and
     * skips a value equal to the current one.
     */
    private val badgeMessageFlow: MutableStateFlow<ComponentBadge?> =
        MutableStateFlow(null)

    override fun getComponentBadgeMessage(): Flow<ComponentBadge?> =
        badgeMessageFlow

    override val event: SocketEvent = SocketEvent.ComponentBadges

    override fun onEventReceived(dto: ComponentBadgeDto?) {
        // A null DTO is ignored, so the previous badge stays visible.
        if (dto != null) {
            badgeMessageFlow.value = dto.toComponentBadge()
        }
    }
}
