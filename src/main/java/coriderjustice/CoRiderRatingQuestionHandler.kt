package coriderjustice

import app.config4.GetAppConfigUseCase
import coriderjustice.repository.CoRiderJusticeRepository
import app.corider.rating.toCoRiderRatingQuestion
import app.dispatch.CoroutineDispatcherProvider
import passenger.feature.nps.coriderjustice.api.dto.CoRiderRatingQuestionDto
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket2.SocketChannelReceiver
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.sollafen.socket.core.SocketEvent

class CoRiderRatingQuestionHandler(
    private val coRiderJusticeRepository: CoRiderJusticeRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    socketMessaging: SocketMessaging,
    socketDataParser: SocketDataParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SocketChannelReceiver<CoRiderRatingQuestionDto>(
    CoRiderRatingQuestionDto::class.java,
    socketDataParser,
    socketMessaging,
    coroutineDispatcherProvider
) {

    override val event: SocketEvent = SocketEvent.TelnoTraRatingQuestion

    override fun onEventReceived(dto: CoRiderRatingQuestionDto?) {
        // An absent config value counts as disabled, so events arriving before the config loads
        // are dropped.
        val appConfig: AppConfig? = getAppConfigUseCase.execute().value
        // Both the remote config and the local feature toggle must enable co-rider justice
        val isCoRiderJusticeEnabled = appConfig?.renvaTra?.enable == true
        if (FeatureToggles.isFeatureEnabled(FeatureToggle.RenvaTra) && isCoRiderJusticeEnabled) {
            // A null dto still reaches the repository as null; only a non-null dto is mapped. When
            // either gate is off, the event is ignored entirely.
            coRiderJusticeRepository.applyPendingQuestionFromSocket(
                dto?.toCoRiderRatingQuestion()
            )
        }
    }
}
