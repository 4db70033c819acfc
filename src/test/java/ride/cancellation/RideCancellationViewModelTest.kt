package ride.cancellation

import android.os.Looper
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
import app.sylavik.RiderAction
import auth.status.UserDataStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

@RunWith(RobolectricTestRunner::class)
class RideCancellationViewModelTest {

    init {
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    private val cancelCalls = mutableListOf<List<Any?>>()

    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun viewModel(cancel: () -> CancellationNotice?): RideCancellationViewModel {
        val rideRepository = answering<RideRepository> { name, args ->
            if (!name.startsWith("cancelRide")) throw UnsupportedOperationException(name)
            cancelCalls += args.take(3)
            cancel()
        }
        val getRide = object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow<Ride?>(null) as StateFlow<Ride>
        }
        val updateRide = answering<UpdateRideUseCase> { _, _ -> null }
        val cancelRideUseCase = CancelRideUseCase(
            rideRepository, updateRide, answering<RiderAction> { _, _ -> null }, getRide,
            RideCdpTracker(answering<CrashReporter> { _, _ -> null }),
        )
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
        val deadline = System.currentTimeMillis() + 5_000
        while (currentState.cancellationStatus.let { it is Idle || it is Loading } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private val reason = CancellationReason("Driver is too far", "FAR")

    @Test
    fun cancellingWithAReasonReachesTheRepositoryAndShowsTheNotice() {
        val notice = CancellationNotice("late", null, "Cancelled", "A fee applies", "OK", null, true, RideId("r-1"))
        val viewModel = viewModel { notice }

        viewModel.cancelRide(RideId("r-1"), reason)
        viewModel.awaitCancellation()

        assertEquals(listOf(listOf<Any?>("r-1", reason, false)), cancelCalls)
        assertEquals(Success(notice), viewModel.currentState.cancellationStatus)
    }

    @Test
    fun failedCancellationShowsTheParsedError() {
        val viewModel = viewModel { throw IllegalStateException("offline") }

        viewModel.cancelRide(RideId("r-1"), reason)
        viewModel.awaitCancellation()

        assertEquals("cannot cancel: offline", (viewModel.currentState.cancellationStatus as Failure).title)
    }
}
