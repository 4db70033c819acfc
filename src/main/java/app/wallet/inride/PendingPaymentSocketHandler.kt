/*
 * Receives pending payment socket events, converts each DTO and passes the result to the wallet
 * local cache.
 */
package app.wallet.inride

import app.dispatch.CoroutineDispatcherProvider as DispatcherProvider
import app.socket.SocketDataParser as ResponseParser
import app.socket.SocketMessaging as SocketEventRouter
import wallet.repository.PendingPaymentRepository as WalletLocalCache
import app.socket2.SocketChannelReceiver as BaseSocketHandler
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.wallet.api.dto.PendingPaymentDto
import taxi.sollafen.socket.core.SocketEvent
import payment3.toPendingPayment

class PendingPaymentSocketHandler(
    private val pendingPaymentRepository: WalletLocalCache,
    socketMessaging: SocketEventRouter,
    socketDataParser: ResponseParser,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseSocketHandler<PendingPaymentDto>(
    PendingPaymentDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider
) {
    private val socketEvent = SocketEvent.PendingPayment
    override val event: SocketEvent
        get() = socketEvent

    override fun start() {
        // The toggle is read once per start call; when it is off, super.start is skipped and no
        // events are handled.
        if (!FeatureToggles.isFeatureEnabled(FeatureToggle.GallaRoPendingPayment))
            return
        super.start()
    }

    override fun onEventReceived(dto: PendingPaymentDto?) {
        // A null DTO or a null conversion result is ignored without reaching the cache.
        dto?.let { dto.toPendingPayment()?.let { pendingPaymentRepository.applyPendingPaymentFromSocket(it) } }
    }
}
