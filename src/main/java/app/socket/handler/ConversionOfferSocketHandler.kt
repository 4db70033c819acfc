package app.socket.handler

import analytics4.log
import analytics.events.conversionProposalEvent
import app.config4.GetAppConfigUseCase
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.dispatch.CoroutineDispatcherProvider
import app.conversionoffer.usecases.UpdateStateUseCase
import app.findingdriver.toConversionOffer
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import taxi.tap30.passenger.feature.data.ConversionOfferDto
import taxi.sollafen.socket.core.SocketEvent

class ConversionOfferSocketHandler(
    private val setConversionOfferUseCase: UpdateStateUseCase,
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

    override val event: SocketEvent = SocketEvent.GarmeLia

    override fun onEventReceived(dto: JsonElement?) {
        if (dto == null) return
        // A missing config or garmeLia section counts as disabled, and the event is dropped.
        val enableConversionOffer = getAppConfigUseCase.execute().value?.garmeLia?.enable ?: false

        if (enableConversionOffer) {
            // Malformed JSON, a mapper failure or a use-case exception is swallowed here, and
            // nothing is retried.
            runCatching {
                gson.fromJson(dto, ConversionOfferDto::class.java).toConversionOffer().also {
                    // The analytics event is logged before the state update, so it fires even when
                    // the update throws.
                    conversionProposalEvent(
                        proposalId = it.proposalId,
                        interactionType = "PROPOSAL_ARRIVAL_ON_SOCKET"
                    ).log()
                    setConversionOfferUseCase.execute(it)
                }
            }
        }
    }
}
