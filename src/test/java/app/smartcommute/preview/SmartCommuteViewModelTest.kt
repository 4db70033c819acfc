/*
 * Drives the smart-commute view model through reflection, against a fake repository and ride
 * fetcher that append each call to one shared list. The first test checks that the loaded preview
 * maps into the UI model. It also checks that accepting requests that preview's token, fetches the
 * new ride's status and emits the finding navigation. The second test checks that, when the
 * preview fails, snooze works from the commute id alone and accepting sends no request. State is
 * read through getters on the current state object, and each step polls the main looper until a
 * condition holds.
 */
package app.smartcommute.preview

import analytics4.AnalyticsEventLogger
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.smartcommute.SmartCommutePreview
import app.smartcommute.SmartCommutePrice
import app.smartcommute.SmartCommuteService
import app.smartcommute.LocationPin
import app.events.SingleEventFlow
import app.architecture.StatefulFlowViewModel
import app.smartcommuteui.SmartCommuteUiModel
import app.resource.Success
import app.ride.state2.RidePreviewConfigHolder
import app.testing.awaitOnMainLooper
import app.visibility.AppStateRepository
import auth.status.UserDataStore
import smartcommute.GetRidePreviewUseCase
import smartcommute.RequestRideUseCase
import smartcommute.SnoozeRideUseCase
import smartcommute.repository.RideRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.FetchRideUseCase
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PollingRideDto
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class SmartCommuteViewModelTest {

    /**
     * Runs before the property initialisers below, so preferences are ready before any use case is
     * built.
     */
    init { PrefDelegate.init(RuntimeEnvironment.getApplication()) }

    private val preview = SmartCommutePreview(
        LocationPin(Coordinates(35.75, 51.41), "Home"), listOf(LocationPin(Coordinates(35.70, 51.33), "Office")),
        "preview-token", "Off to work?", "Same as every morning", 15, 600,
        SmartCommuteService(RidePreviewServiceKey("NORMAL"), "", "8 min", SmartCommutePrice("NORMAL", 95_000, 10)),
    )
    private val calls = mutableListOf<String>()

    /**
     * Builds an implementation of T whose every method returns null, whatever the arguments.
     */
    private inline fun <reified T> answeringNull(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Records preview queries, ride requests with their token, and snoozes with token and minutes.
     * requestRide always returns the id "ride-5".
     */
    private val repository = object : RideRepository {
        override suspend fun getPreview(query: String): SmartCommutePreview { calls += "preview:$query"; return preview }
        override suspend fun requestRide(commutePreviewToken: String): String { calls += "request:$commutePreviewToken"; return "ride-5" }
        override suspend fun snooze(commutePreviewToken: String, snoozeMinutes: Int) { calls += "snooze:$commutePreviewToken:$snoozeMinutes" }
    }

    private val fetchRide = object : FetchRideUseCase {
        @Deprecated("unused here")
        override suspend fun execute(): PollingRideDto = throw UnsupportedOperationException()
        // Records the status lookup and returns a ride in FINDING_DRIVER whose origin and only
        // destination are the preview's origin. execute() throws, so any call to it fails the
        // test.
        override suspend fun getRideStatus(rideId: RideId): PollingRideDto {
            calls += "status:${rideId.id}"
            val place = Place("Home", "Home", preview.origin.location)
            return PollingRideDto(Ride(
                rideId, null, place, listOf(place), TimeEpoch(0), RideStatus.FINDING_DRIVER, null, 0, PaymentMethod.Cash, null, null, 95_000,
                95_000, 95_000, 0, 1, null, null, null, "NORMAL", StatusInfo("Finding", null), null, RideChatConfig(false, null, null),
                null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
                RideMessagingType.None, DriverCallType.Direct, null, null, null,
            ), null, null, null)
        }
    }

    // SmartCommuteViewModel is internal to the app module, so it is built and driven through reflection.
    private fun viewModel(previews: RideRepository = repository): StatefulFlowViewModel<*> =
        Class.forName("app.smartcommute.preview.SmartCommuteViewModel").constructors.single().newInstance(
            "commute-1", GetRidePreviewUseCase(previews), SnoozeRideUseCase(repository), RequestRideUseCase(repository, fetchRide),
            answeringNull<RidePreviewConfigHolder>(), AnalyticsEventLogger(UserIdUseCase(answeringNull<UserDataStore>())), AppStateRepository(),
            coroutineDispatcherProvider(),
        ) as StatefulFlowViewModel<*>

    /**
     * Finds the public method by name alone. single() throws if the name is missing or overloaded,
     * so the arguments must fit that one method.
     */
    private fun StatefulFlowViewModel<*>.call(name: String, vararg args: Any) {
        javaClass.methods.single { it.name == name }.invoke(this, *args)
    }

    /**
     * Reads a property of the current state through its Java getter; for example, "preview" calls
     * getPreview(). currentState must already be non-null.
     */
    private fun StatefulFlowViewModel<*>.state(name: String): Any? =
        currentState!!.javaClass.getMethod("get" + name.replaceFirstChar(Char::uppercase)).invoke(currentState)

    /**
     * Fails the test when awaitOnMainLooper reports that the condition never held.
     */
    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun commutePreviewIsShownAndAcceptingRequestsThatPreview() {
        val viewModel = viewModel()
        awaitUntil { viewModel.state("preview") is Success<*> }

        val shown = viewModel.state("previewUiModel") as SmartCommuteUiModel
        // The UI model takes the passenger share and discount from the preview's price (95_000 and
        // 10) and the service key from its service.
        assertEquals(95_000L, shown.passengerShare)
        assertEquals(10L, shown.discount)
        assertEquals("NORMAL", shown.serviceKey)

        viewModel.call("onAcceptClick")
        // The navigation event is emitted after requestRide turns Success; wait for both.
        awaitUntil { viewModel.state("requestRide") is Success<*> && (viewModel.state("navFinding") as SingleEventFlow<*>).getValue() != null }
        // The query is the commute id given to the constructor. The request uses the preview's
        // token, not that id, and the status lookup uses the id that requestRide returned.
        assertEquals(listOf("preview:commute-1", "request:preview-token", "status:ride-5"), calls)
        assertEquals(Unit, (viewModel.state("navFinding") as SingleEventFlow<*>).getValue())
    }

    @Test
    fun snoozeUsesTheCommuteTokenAndRequestWaitsForAPreview() {
        // Only the preview fetch is replaced, and it throws without recording anything. The snooze
        // and request use cases were built on the recording repository.
        val viewModel = viewModel(object : RideRepository by repository {
            override suspend fun getPreview(query: String): SmartCommutePreview = throw IllegalStateException("offline")
        })
        // Clicked while no preview has loaded; the final list shows that no request call followed.
        viewModel.call("onAcceptClick")
        viewModel.call("onSnoozeClick", 30)
        awaitUntil { viewModel.state("snooze") is Success<*> }

        // Snooze sends the commute id with 30 minutes, and the list holds nothing else.
        assertEquals(listOf("snooze:commute-1:30"), calls)
    }
}
