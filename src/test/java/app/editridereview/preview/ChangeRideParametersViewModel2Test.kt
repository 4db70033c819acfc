/*
 * Tests how ChangeRideParametersViewModel2 handles a driver's edit request to a ride that is on
 * board: accepting and rejecting both go through RideRequestSubmitter with the ride's id. Every
 * collaborator is a hand-written fake that records into the test's own fields: `submitted` gets
 * each submit call, `storedRides` gets each ride passed to Dispatcher2, and `cleared` counts
 * Clearable calls. Each test calls the view model, polls its `currentState` from the test thread
 * until the expected result appears, and then checks what the fakes recorded.
 */
package app.editridereview.preview

import analytics4.AnalyticsEventLogger
import app.config4.GetAppConfigUseCase
import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Success
import app.ride.destination.DestinationUpdate
import auth.status.UserDataStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import ride.mapping2.Dispatcher2
import ride.mapping2.GetRideUseCase
import ride.request.Clearable
import ride.request.RequestFlowProvider
import ride.request.RideRequestSubmitter
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.AppConfig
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
class ChangeRideParametersViewModel2Test {

    /**
     * This init block is declared before the property initializers, so it runs first and sets up
     * PrefDelegate with the Robolectric application before any view model code can read
     * preferences.
     */
    init {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * One entry per submit call, as (isAccepted, id); accepting records true and rejecting records
     * false.
     */
    private val submitted = mutableListOf<Pair<Boolean, String>>()
    /**
     * Every ride handed to Dispatcher2.setRide is kept here in order, including null.
     */
    private val storedRides = mutableListOf<Ride?>()
    /**
     * Counts Clearable.clear calls; the rejection test expects exactly one.
     */
    private var cleared = 0

    /**
     * Builds a ride that is always id "r-1", ON_BOARD and priced at 90_000, so that rides differ
     * only by their destination name. Two calls with the same name give equal rides, which is what
     * lets the assertions compare against a fresh ride("Vanak").
     */
    private fun ride(destination: String) = Place(destination, "$destination St.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.ON_BOARD, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }

    /**
     * `submit` sets what the fake submitter answers after it records the call: a ride to store, or
     * a thrown exception to test the failure path.
     */
    private fun viewModel(submit: () -> Ride?) = ChangeRideParametersViewModel2(
        object : RequestFlowProvider {
            // The request flow never emits, so no edit request reaches the view model from
            // outside; each test starts the action directly.
            override fun getRequestFlow(): Flow<DestinationUpdate> = emptyFlow()
        },
        object : RideRequestSubmitter {
            override suspend fun submit(isAccepted: Boolean, id: String): Ride? {
                submitted += isAccepted to id
                // A throw from the test's lambda propagates out of submit, so the view model sees
                // it as a failed submission.
                return submit()
            }
        },
        object : Clearable {
            override fun clear() { cleared++ }
        },
        object : GetRideUseCase {
            // The current ride is the "Azadi" ride with id "r-1", which is why every submission is
            // expected with id "r-1".
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(ride("Azadi"))
        },
        object : Dispatcher2 {
            override fun setRide(ride: Ride?) { storedRides += ride }
        },
        object : GetAppConfigUseCase {
            // Answers a null app config on every call.
            override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(null)
        },
        AnalyticsEventLogger(UserIdUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStore::class.java)) { _, _, _ -> null } as UserDataStore)),
        ErrorMessageParser { "change failed: ${it.message}" },
        coroutineDispatcherProvider(),
    )

    /**
     * Polls every 5 ms for up to 5 seconds and returns silently on timeout. A missed condition
     * shows up only as a failing assertion afterwards.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(5)
    }

    @Test
    fun acceptedDestinationChangeIsSubmittedAndTheUpdatedRideStored() {
        val viewModel = viewModel { ride("Vanak") }

        viewModel.acceptEditRequest()
        // The submission runs asynchronously, so the test waits for a Success before reading any
        // recorded calls.
        awaitUntil { viewModel.currentState.submissionResponse is Success }

        assertEquals(listOf(true to "r-1"), submitted)
        // The ride returned by submit is the one stored, with destination "Vanak" rather than the
        // current "Azadi".
        assertEquals(listOf(ride("Vanak")), storedRides)
        assertEquals(Success(Unit), viewModel.currentState.submissionResponse)
        // After a completed submission, no button remains marked as clicked.
        assertNull(viewModel.currentState.clickedButton)
    }

    @Test
    fun serverRejectionShowsTheErrorAndDropsThePendingChange() {
        // A 409 HTTP error with an empty body. Retrofit builds the exception message as "HTTP 409
        // " followed by the response message, and Response.error sets that message to
        // "Response.error()".
        val viewModel = viewModel { throw HttpException(Response.error<Any>(409, "".toResponseBody())) }

        viewModel.rejectEditRequest()
        // The test waits for both the Failure and a clear call, because a Failure can become
        // visible before clear has run.
        awaitUntil { viewModel.currentState.submissionResponse is Failure && cleared > 0 }

        assertEquals(listOf(false to "r-1"), submitted)
        // A failed submission hands no ride to Dispatcher2.
        assertEquals(emptyList<Ride?>(), storedRides)
        assertEquals("change failed: HTTP 409 Response.error()", (viewModel.currentState.submissionResponse as Failure<*>).title)
        assertEquals(1, cleared)
    }
}
