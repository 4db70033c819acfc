/*
 * Tests FindingDriverViewModel as the current ride moves through finding a driver, cancelling and
 * retrying. The ride comes from a MutableStateFlow that the test sets directly. Cancellations go
 * to a proxy RideRepository that records the arguments of each call. The ride requester throws
 * unless a test supplies its own. Every test builds the view model, calls onCreate, and then waits
 * on the main looper for currentState to reflect each change.
 */
package app.feature.findingdriver

import app.actions.ItemsListAction
import app.config8.AppConfigRepository
import app.delivery.contacts.ConfirmAction
import app.delivery.contacts.PersonAction
import app.delivery.contacts.SimpleAction
import app.device.TimeAssistant
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.service.GetAppServiceTypesUseCase
import app.state3.CoreServiceProvider
import app.state4.RideRepository
import app.rideforothers.RiderAction
import app.testing.awaitOnMainLooper
import finding.guide.CancelFindingDriverUseCase
import finding.guide.CreateCancelRideDeepLinkUseCase
import finding.guide.IsUrgentRideAllowedUseCase
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.GetRideUseCase
import ride.request2.RideRequester
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class FindingDriverViewModelTest {

    /**
     * Initialises PrefDelegate with the Robolectric application before any field or view model
     * code runs.
     */
    init {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Creates a proxy for interface T that answers each call from the method name alone.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Builds ride "r-1" with service key "NORMAL"; only its status and status text vary between
     * uses.
     */
    private fun ride(status: RideStatus, text: String) = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), status, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo(text, null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }

    /**
     * Starts out null, so the view model has no ride until a test sets one.
     */
    private val rideFlow = MutableStateFlow<Ride?>(null)
    /**
     * A synchronized list, so that recording from the view model's coroutines and reading from the
     * test thread use one lock.
     */
    private val cancelledRequests = Collections.synchronizedList(mutableListOf<List<Any?>>())
    /**
     * Accepts only methods whose name starts with cancelRideRequest. It records every argument
     * except the last, which for a suspend function is the continuation, and then returns Unit.
     */
    private val rides = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RideRepository::class.java)) { _, method, args ->
        check(method.name.startsWith("cancelRideRequest")); cancelledRequests += args.dropLast(1); Unit
    } as RideRepository

    /**
     * By default the requester throws UnsupportedOperationException with the method name, so any
     * unexpected request fails.
     */
    private fun viewModel(requester: RideRequester = answering { throw UnsupportedOperationException(it) }): FindingDriverViewModel {
        // The app config and the core service answer null to every call. The same instances also
        // feed IsUrgentRideAllowedUseCase.
        val appConfig = answering<AppConfigRepository> { null }
        val coreService = answering<CoreServiceProvider> { null }
        return FindingDriverViewModel(
            object : GetRideUseCase {
                @Suppress("UNCHECKED_CAST")
                override fun getRide(): StateFlow<Ride> = rideFlow as StateFlow<Ride>
            },
            CancelFindingDriverUseCase(rides),
            ErrorMessageParser { "request failed: ${it.message}" }, CreateCancelRideDeepLinkUseCase(), requester, appConfig,
            IsUrgentRideAllowedUseCase(appConfig, coreService), answering<SimpleAction> { null }, answering<ConfirmAction> { null },
            answering<PersonAction> { null }, answering<ItemsListAction> { null },
            object : GetAppServiceTypesUseCase {
                // The service type is always the Cab tile.
                override fun execute(refresh: Boolean) = MutableStateFlow<AppServiceType>(AppServiceType.Tile.Cab)
            },
            answering<TimeAssistant> { 0L }, coreService, answering<RiderAction> { null }, coroutineDispatcherProvider(),
        ).also { it.onCreate() }
    }

    /**
     * Fails the test if awaitOnMainLooper gives up before the condition holds.
     */
    private fun await(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun waitingScreenFollowsTheRideUntilADriverIsAssigned() {
        val viewModel = viewModel()
        rideFlow.value = ride(RideStatus.FINDING_DRIVER, "Looking for a driver")
        await { viewModel.currentState.statusMessage == "Looking for a driver" }
        // When the status message matches, the ride state must already be FindingDriver.
        assertEquals(FindingDriverViewModel.RideState.FindingDriver, viewModel.currentState.rideState)

        rideFlow.value = ride(RideStatus.DRIVER_ASSIGNED, "Driver is coming")

        // Changing the ride to DRIVER_ASSIGNED moves the state to DriverOnTheWay.
        await { viewModel.currentState.rideState == FindingDriverViewModel.RideState.DriverOnTheWay }
    }

    @Test
    fun cancelWhileSearchingCancelsThisRequestsBatch() {
        val viewModel = viewModel()
        // Adds batch id "B1", which the cancellation is expected to pass along.
        rideFlow.value = ride(RideStatus.FINDING_DRIVER, "Looking for a driver").copy(batchId = "B1")
        await { viewModel.currentState.statusMessage == "Looking for a driver" }

        viewModel.cancel()

        await { viewModel.currentState.rideState is FindingDriverViewModel.RideState.Canceled }
        // The cancel call gets the ride id, the batch id and the ride's service key, in that
        // order.
        assertEquals(listOf(listOf("r-1", "B1", "NORMAL")), cancelledRequests)
    }

    @Test
    fun driverNotFoundAllowsARetryAndAFailedRetryShowsTheParsedError() {
        val requested = mutableListOf<String>()
        // This requester records every method name it receives and then fails with "no drivers
        // nearby".
        val viewModel = viewModel(answering { requested += it; throw IllegalStateException("no drivers nearby") })
        rideFlow.value = ride(RideStatus.DRIVER_NOT_FOUND, "No driver found")
        // When the driver is not found, the state offers a new request with canRequestRide = true.
        await { viewModel.currentState.rideState == FindingDriverViewModel.RideState.NotFound(canRequestRide = true) }

        viewModel.retryFindingDriver()

        await { viewModel.currentState.rideState is FindingDriverViewModel.RideState.RequestRideFailed }
        // A retry makes exactly one requestRide call.
        assertEquals(listOf("requestRide"), requested)
        // The failure text is "request failed: " followed by the requester's exception message.
        assertEquals(
            FindingDriverViewModel.RideState.RequestRideFailed("request failed: no drivers nearby"),
            viewModel.currentState.rideState,
        )
    }
}
