/*
 * Tests RideCancellationViewModel by building its real use cases around proxy fakes. By default,
 * the RideRepository proxy accepts only methods whose names start with `cancelRide`. It records
 * their first three arguments and returns what the test's `cancel` lambda gives. The late-cancel
 * test instead uses a RemoteRideRepository over a fake RideApi that returns parsed JSON. Every
 * test reads the current ride from the shared `current` flow and waits until `cancellationStatus`
 * leaves Idle and Loading.
 */
package ride.cancellation

import app.analytics5.CrashReporter
import app.config4.UserIdUseCase
import app.delivery.contacts.PersonAction
import app.actions.ItemsListAction
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.ride.analytics.RideCdpTracker
import app.ride.usecase.RideCancelConfirmationLogger
import app.service.AppServiceProvider
import app.state4.RideRepository
import app.rideforothers.RiderAction
import app.testing.awaitOnMainLooper
import auth.status.UserDataStore
import announcement.RemoteRideRepository
import app.config4.GetAppConfigUseCase
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.cancel.CancelRideUseCase
import ride.deafness.UpdateRideDriverDeafness
import ride.mapping2.GetRideUseCase
import ride.mapping2.UpdateRideUseCase
import ride.presentation.CancelRideTitleUseCase
import ride.presentation.RideServiceTextProvider
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.CancelRideRequestDto
import taxi.tap30.api.CancellationReasonDto
import taxi.tap30.api.CancellationResponseDto
import taxi.tap30.api.RideApi
import taxi.tap30.api.RideCancellationDto
import taxi.tap30.passenger.domain.entity.*
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class RideCancellationViewModelTest {

    init {
        // This block is declared before the properties, so it runs before their initializers and
        // before any view model is built.
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    private val cancelCalls = mutableListOf<List<Any?>>()

    /**
     * Unlike the other test files' fakes, this one passes an empty array for methods that take no
     * arguments, so `answer` can index `args` without a null check.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val current = MutableStateFlow<Ride?>(null)

    /**
     * By default, a cancel returns no notice. Passing `repository` bypasses the recording fake
     * entirely.
     */
    private fun viewModel(repository: RideRepository? = null, cancel: () -> CancellationNotice? = { null }): RideCancellationViewModel {
        val rideRepository = repository ?: answering { name, args ->
            if (!name.startsWith("cancelRide")) throw UnsupportedOperationException(name)
            // Only the first three arguments are kept. The tests expect the ride id, the reason
            // and a flag.
            cancelCalls += args.take(3)
            cancel()
        }
        // Exposes `current` under a non-null ride type. Its value stays null unless a test sets
        // it.
        val getRide = object : GetRideUseCase {
            @Suppress("UNCHECKED_CAST")
            override fun getRide(): StateFlow<Ride> = current as StateFlow<Ride>
        }
        val updateRide = answering<UpdateRideUseCase> { _, _ -> null }
        val cancelRideUseCase = CancelRideUseCase(
            rideRepository, updateRide, answering<RiderAction> { _, _ -> null }, getRide,
            RideCdpTracker(answering<CrashReporter> { _, _ -> null }),
        )
        // The service type is always Cab.
        val services = object : AppServiceProvider {
            override val statedInFlow = MutableStateFlow<AppServiceType>(AppServiceType.Tile.Cab)
            override suspend fun execute(scope: CoroutineScope) = statedInFlow
        }
        return RideCancellationViewModel(
            rideRepository, getRide, ErrorMessageParser { "cannot cancel: ${it.message}" }, UpdateRideDriverDeafness(),
            answering<PersonAction> { _, _ -> null }, answering<ItemsListAction> { _, _ -> null }, services,
            RideCancelConfirmationLogger(UserIdUseCase(answering<UserDataStore> { _, _ -> null })),
            CancelRideTitleUseCase(RideServiceTextProvider.CabRideServiceTexts), cancelRideUseCase,
            coroutineDispatcherProvider(),
        )
    }

    private fun RideCancellationViewModel.awaitCancellation() {
        // Returns once the status is anything other than Idle or Loading.
        awaitOnMainLooper { currentState.cancellationStatus.let { it !is Idle && it !is Loading } }
    }

    private val reason = CancellationReason("Driver is too far", "FAR")

    @Test
    fun cancellingWithAReasonReachesTheRepositoryAndShowsTheNotice() {
        val notice = CancellationNotice("late", null, "Cancelled", "A fee applies", "OK", null, true, RideId("r-1"))
        val viewModel = viewModel { notice }

        viewModel.cancelRide(RideId("r-1"), reason)
        viewModel.awaitCancellation()

        // A plain `cancelRide` is expected to pass false as its third argument.
        assertEquals(listOf(listOf<Any?>("r-1", reason, false)), cancelCalls)
        assertEquals(Success(notice), viewModel.currentState.cancellationStatus)
    }

    @Test
    fun lateCancelWarnsFirstThenSendsTheChosenReasonAsLateAndShowsThePenaltyNotice() {
        // Sets a ride whose status is DRIVER_ARRIVED, for the late-cancel path to act on.
        current.value = Place("Vanak", "Vanak Sq.", Coordinates(35.75, 51.41)).let { place ->
            Ride(
                RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.DRIVER_ARRIVED, null, 0, PaymentMethod.Cash, null, null, 90_000,
                90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
                null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
                RideMessagingType.None, DriverCallType.Direct, null, null, null,
            )
        }
        val gson = Gson()
        val sent = mutableListOf<Pair<Any?, CancelRideRequestDto>>()
        val api = answering<RideApi> { name, args ->
            when {
                // Two reasons plus a LATE_CANCELLATION warning. The warning must make the view
                // model show it before the reasons.
                name == "getCancellationReason" -> ApiResponse("OK", gson.fromJson("""{"reasons":[{"code":"WRONG_ORIGIN","text":"I set the wrong pickup"},
                    {"code":"CHANGED_MIND","text":"I no longer need a ride"}],"cancellationWarning":{"key":"LATE_CANCELLATION",
                    "title":"The driver is waiting for you","text":"Cancelling now costs a penalty","cancelButton":"Cancel the ride","giveUpButton":"Keep the ride"}}""",
                    RideCancellationDto::class.java))
                name == "cancelRide" -> {
                    // Records the ride id argument together with the request body that was sent.
                    sent += args[0] to args[1] as CancelRideRequestDto
                    ApiResponse("OK", gson.fromJson("""{"notification":{"key":"LATE_CANCELLATION","title":"Ride cancelled","text":"A penalty of 15000 was taken",
                        "buttons":[{"text":"OK"},{"text":"Appeal"}]},"hasAppealAvailability":true,"rideId":"r-1"}""", CancellationResponseDto::class.java))
                }
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The GetAppConfigUseCase proxy returns a `MutableStateFlow(null)` for every method.
        val viewModel = viewModel(RemoteRideRepository(api, answering<GetAppConfigUseCase> { _, _ -> MutableStateFlow(null) }))

        viewModel.loadCancellationReasons()
        awaitOnMainLooper { viewModel.currentState.cancellationReasons is Success }
        // With a warning present, the warning shows and the reason list stays hidden.
        assertEquals(true to false, viewModel.currentState.shouldShowWarning to viewModel.currentState.shouldShowReasons)
        viewModel.cancelRideWithReason(RideId("r-1"), 1)
        viewModel.awaitCancellation()

        assertEquals(listOf<Pair<Any?, CancelRideRequestDto>>("r-1" to CancelRideRequestDto(CancellationReasonDto("I no longer need a ride", "CHANGED_MIND"), true)), sent)
        // The notice takes its key, title and text from the notification, its two button texts as
        // "OK" and "Appeal", and the appeal flag and ride id from the response.
        assertEquals(
            Success(CancellationNotice("LATE_CANCELLATION", null, "Ride cancelled", "A penalty of 15000 was taken", "OK", "Appeal", true, RideId("r-1"))),
            viewModel.currentState.cancellationStatus,
        )
    }

    @Test
    fun failedCancellationShowsTheParsedError() {
        val viewModel = viewModel { throw IllegalStateException("offline") }

        viewModel.cancelRide(RideId("r-1"), reason)
        viewModel.awaitCancellation()

        // The thrown message passes through the parser, giving the expected "cannot cancel:
        // offline".
        assertEquals("cannot cancel: offline", (viewModel.currentState.cancellationStatus as Failure).title)
    }
}
