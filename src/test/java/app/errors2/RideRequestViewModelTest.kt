/*
 * Tests RideRequestViewModel.requestRide for both a created ride and a rejected request. Most
 * collaborators are dynamic proxies built by `answering`, which passes each call's method name and
 * arguments to a lambda. The ride-requesting proxy records the request it receives, and the error
 * store proxy records every value passed to setRideRequestError. Each test starts a request, waits
 * on the main looper until `rideRequestData` settles, and then checks the published resource
 * together with the sequence of stored errors.
 */
package app.errors2

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.ride.state2.RideRequestStore
import app.ride.state2.SetRideRequestErrorUseCase
import app.ride.tracking.RideRequestTracker
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import ridepreview.usecase.CanRequestStandardServiceUseCase

@RunWith(RobolectricTestRunner::class)
class RideRequestViewModelTest {

    init {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Creates a proxy for interface T that answers every call through `answer(methodName, args)`.
     * Args may be null for methods that take no parameters.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val place = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3))
    /**
     * A ride in FINDING_DRIVER with id "r-1", returned as the successful result of a request.
     */
    private val ride = Ride(
        RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.FINDING_DRIVER, null, 0, PaymentMethod.Cash, null, null,
        90_000, 90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("finding", null), null, RideChatConfig(false, null, null),
        null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
        RideMessagingType.None, DriverCallType.Direct, null, null, null,
    )
    /**
     * The request being sent. The test only checks that this same object reaches requestRide, so
     * the field values are arbitrary.
     */
    private val request = TokenizedRequestRideRequestDto(
        token = "tok-1", origin = Coordinates(35.7, 51.3), destinations = listOf(Coordinates(35.8, 51.4)), numberOfPassengers = 1,
        requestDescription = null, receiver = null, expectedPassengerShare = 90_000, waitingTime = 0, hasReturn = false,
        walkingEnabled = null, gateway = null, paymentMethod = null, deliveryRequestDetails = null, metadata = null, rider = null,
        serviceOptions = null,
    )
    /**
     * Holds the first argument of each requestRide call.
     */
    private val requested = mutableListOf<Any?>()
    /**
     * Holds every error passed to the store, including null values.
     */
    private val storedErrors = mutableListOf<Failure<*>?>()

    private fun viewModel(requestRide: () -> Ride) = RideRequestViewModel(
        answering { _, _ -> Unit },
        answering { name, args -> check(name == "requestRide"); requested += args!![0]; requestRide() },
        RideRequestTracker(answering { _, _ -> 7 }),
        answering { _, _ -> error("optimistic scope not expected") },
        answering { _, _ -> false },
        SetRideRequestErrorUseCase(answering<RideRequestStore> { name, args ->
            check(name == "setRideRequestError"); storedErrors += args!![0] as Failure<*>?; Unit
        }),
        ErrorMessageParser { "could not request: ${it.message}" },
        CanRequestStandardServiceUseCase(object : GetRideUseCase {
            // Publishes a null current ride through a StateFlow<Ride> cast, so the use case sees
            // no ride in progress.
            @Suppress("UNCHECKED_CAST")
            override fun getRide(): StateFlow<Ride> = MutableStateFlow<Ride?>(null) as StateFlow<Ride>
        }),
        coroutineDispatcherProvider(),
    )

    /**
     * Waits until `rideRequestData` holds something other than null, Idle or Loading, which means
     * the request has ended in either Success or Failure.
     */
    private fun RideRequestViewModel.awaitRequest() {
        awaitOnMainLooper { rideRequestData.value.let { it != null && it !is Idle && it !is Loading } }
    }

    @Test
    fun submittedRequestIsSentAndTheCreatedRideIsPublished() {
        val viewModel = viewModel { ride }

        // `shouldSync = false` is passed in both tests.
        viewModel.requestRide(request, shouldSync = false)
        viewModel.awaitRequest()

        assertEquals(listOf<Any?>(request), requested)
        assertEquals(Success(ride), viewModel.rideRequestData.value)
        // Before the request, one null is stored to clear any earlier error; on success nothing
        // else is stored.
        assertEquals(listOf<Failure<*>?>(null), storedErrors)
    }

    @Test
    fun rejectedRequestShowsAndStoresTheParsedError() {
        val rejection = IllegalStateException("no driver")
        val viewModel = viewModel { throw rejection }

        viewModel.requestRide(request, shouldSync = false)
        viewModel.awaitRequest()

        // The parser turns "no driver" into "could not request: no driver". Failure equality then
        // requires both the same exception instance and the same title.
        val expected = Failure<Ride?>(rejection, "could not request: no driver")
        assertEquals(expected, viewModel.rideRequestData.value)
        // The sequence is the clearing null first, then the failure that is shown.
        assertEquals(listOf(null, expected), storedErrors)
    }
}
