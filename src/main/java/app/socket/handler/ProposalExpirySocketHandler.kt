/*
 * Handles the proposal expiry socket event: while the app config enables expiry, it converts the
 * raw JSON payload to a proposal expiry DTO with Gson, logs its arrival to analytics, then saves
 * the proposal id and view message through the credentials use case.
 */
package app.socket.handler

import analytics4.log
import analytics.events.conversionProposalEvent
import app.config4.GetAppConfigUseCase
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.dispatch.CoroutineDispatcherProvider
import app.conversionoffer.usecases.SaveCredentialsUseCase
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import taxi.tap30.passenger.feature.data.ProposalExpiryDto
import taxi.sollafen.socket.core.SocketEvent

class ProposalExpirySocketHandler(
    private val setConversionOfferExpiryUseCase: SaveCredentialsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val gson: Gson,
    socketDataParser: SocketDataParser,
    socketMessaging: SocketMessaging,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SocketChannelReceiver<JsonElement>(
    dtoClass = JsonElement::class.java,
    socketDataParser = socketDataParser,
    socketMessaging = socketMessaging,
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    override val event: SocketEvent = SocketEvent.GarmeLiaExpiry

    override fun onEventReceived(dto: JsonElement?) {
        if (dto == null) return
        // Checked on every message; a missing config or garmeLia section means disabled, so the
        // message is ignored.
        val isExpiryEnabled = getAppConfigUseCase.execute().value?.garmeLia?.expiryEnable ?: false

        if (isExpiryEnabled) {
            // Any exception from parsing, logging or saving is caught and dropped; a failing step
            // stops the ones after it, so the log can happen without the save.
            runCatching {
                gson.fromJson(dto, ProposalExpiryDto::class.java).also {
                    conversionProposalEvent(
                        proposalId = it.proposalId,
                        interactionType = "PROPOSAL_EXPIRY_ARRIVAL_ON_SOCKET"
                    ).log()
                    setConversionOfferExpiryUseCase.execute(
                        it.proposalId,
                        it.view.message
                    )
                }
            }
        }
    }
}
