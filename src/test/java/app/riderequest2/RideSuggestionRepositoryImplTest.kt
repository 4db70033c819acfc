/*
 * Checks that RideSuggestionRepositoryImpl keeps the last suggested ride when a later answer has
 * none. A hand-written RideSuggestionApi returns whatever suggested holds and records the latitude
 * and longitude of each request, while its other two endpoints throw. The logger is assembled from
 * proxies.
 */
package app.riderequest2

import actionlogger.GetAppLogsConfigStateFlowUseCase
import actionlogger.MainEventLogger
import actionlogger.UserActionLogger
import actionloggerrepository.ActionLoggerRepository
import app.config4.UserIdUseCase
import app.logs.config.AppLogsConfig
import app.ride.api.RideSuggestionApi
import auth.status.UserDataStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import taldalia.toRideSuggestionFabUiModel
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.riderequest.data.api.dto.RideSuggestionDto
import taxi.tap30.riderequest.data.api.dto.RideSuggestionPlaceDto
import taxi.tap30.riderequest.data.api.dto.RideSuggestionResponseDto
import taxi.tap30.riderequest.data.api.dto.DestinationSuggestionResponseDto
import taxi.tap30.riderequest.data.api.dto.OriginSuggestionResponseDto

/** The home's suggestion bar: the suggested ride the server sends is what the bar shows. */
class RideSuggestionRepositoryImplTest {

    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * suggested changes between the two fetches, so the same api first answers with a suggestion
     * and then without one.
     */
    private var suggested: RideSuggestionDto? = null
    private val asked = mutableListOf<Pair<Double?, Double?>>()

    /**
     * Only the two coordinates are recorded; accuracy is ignored.
     */
    private val api = object : RideSuggestionApi {
        override suspend fun getRideSuggestions(latitude: Double?, longitude: Double?, accuracy: Float?): RideSuggestionResponseDto {
            asked += latitude to longitude
            return RideSuggestionResponseDto(suggested)
        }
        override suspend fun getOriginSuggestions(latitude: Double?, longitude: Double?, latitudeGps: Float?, longitudeGps: Float?): OriginSuggestionResponseDto = error("not asked")
        override suspend fun getDestinationSuggestions(latitude: Double, longitude: Double): DestinationSuggestionResponseDto = error("not asked")
    }

    private val repository = RideSuggestionRepositoryImpl(
        api,
        MainEventLogger(
            UserActionLogger(fake<ActionLoggerRepository> { null }, UserIdUseCase(fake<UserDataStore> { null })),
            GetAppLogsConfigStateFlowUseCase(fake<ActionLoggerRepository> { MutableStateFlow(AppLogsConfig.default) }),
        ),
    )

    @Test
    fun theSuggestedRideIsKeptAndANewAnswerWithoutOneLeavesIt() = runBlocking {
        suggested = RideSuggestionDto(RideSuggestionPlaceDto("Vanak Square", Coordinates(35.7575, 51.41)), RideSuggestionPlaceDto("Tajrish Square", Coordinates(35.8044, 51.4339)))
        repository.fetchRideSuggestion(Coordinates(35.757, 51.41), 12f)

        // The kept suggestion maps to the bar's UI model with the origin and destination titles as
        // sent.
        val bar = repository.rideSuggestionFlow.value!!.toRideSuggestionFabUiModel()
        assertEquals("Vanak Square" to "Tajrish Square", bar.origin.title to bar.destination.title)
        // The request uses the coordinates passed to fetchRideSuggestion, 35.757 and 51.41, not
        // the suggestion's own origin at 35.7575.
        assertEquals(listOf<Pair<Double?, Double?>>(35.757 to 51.41), asked)

        suggested = null
        repository.fetchRideSuggestion(Coordinates(35.70, 51.40), 12f)
        // After an answer with no suggestion, dalraTo still holds the earlier one.
        // lastFetchedLocation stays at the first fetch's coordinates rather than the second
        // fetch's 35.70, 51.40.
        assertEquals("Tajrish Square", repository.dalraTo!!.destination.title)
        assertEquals(Coordinates(35.757, 51.41), repository.lastFetchedLocation)
    }
}
