package cancellation.socket

import app.dispatch.CoroutineDispatcherProvider
import app.socket2.SocketChannelReceiver
import cancellation.PenaltyAppealRepository
import app.config4.GetAppConfigUseCase
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import ride.notification.toCancellationNotice
import taxi.tap30.api.CancellationResponseDto
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.sollafen.socket.core.SocketEvent

class LateCancellationSocketHandler(
    private val lateCancellationRepository: PenaltyAppealRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SocketChannelReceiver<CancellationResponseDto>(
    CancellationResponseDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider,
) {
    /**
     * A null payload is ignored. The local feature toggle and the remote config flag must both be
     * on for the notice to be stored.
     */
    override fun onEventReceived(data: CancellationResponseDto?) {
        // A missing config value, section or flag counts as disabled, because only an explicit
        // true passes.
        val isCellactionPenaltySocketEnabled= getAppConfigUseCase.execute().value?.cancellationPenaltySocket?.enable == true
        if (FeatureToggle.DriverSideDalneDex.enabled && isCellactionPenaltySocketEnabled) {
            data?.let {
                lateCancellationRepository.updateCancellationNotice(
                    it.toCancellationNotice()
                )
            }
        }
    }

    /**
     * Names the socket event whose payloads are delivered to onEventReceived.
     */
    override val event: SocketEvent = SocketEvent.DalneDex
}
