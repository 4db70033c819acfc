/*
 * Checks that the ride screen's view model follows the active ride: each ride written to rideFlow
 * should become the state's active ride, along with its status text and whether it may be
 * cancelled. The view model is built once per test instance from name-answering proxies, a few
 * real helpers and a GetRideUseCase that reads rideFlow. onCreate runs at construction, so the
 * view model is already collecting when the test writes the first ride. State changes arrive
 * asynchronously, so each check waits on the main looper first.
 */
package app.ride.ui3

import android.content.Context
import app.dispatch.coroutineDispatcherProvider
import app.line.LinePriceTimer
import app.resource.Success
import app.ride.state.ShowUpTimeLabelManager
import app.service.GetAppServiceTypesUseCase
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.GetRideUseCase
import ride.waitingtime2.ShowUpTimeStartUseCase
import safety.state.SafetyPreferences
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.datastore.menu.MenuNotifications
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
import ridepreview.RideCategoryNotFoundLogger
import ridepreview.RidePreviewServiceResolver
import usecase.notification.RideVibrator

@RunWith(RobolectricTestRunner::class)
class RideViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so PrefDelegate is
     * initialised here before the viewModel initializer below builds its dependencies.
     */
    init {
        PrefDelegate.init(context)
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T that answers every call, including
     * toString, equals and hashCode, by passing only the method name to answer and ignoring the
     * arguments. A method with a primitive return type must not be answered with null, or the
     * proxied call throws.
     */
    private inline fun <reified T> answering(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The same place serves as origin and as the only destination; only the status and the
     * StatusInfo text change between calls.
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
     * Starts at null, so the view model sees no ride until a test assigns one. The unchecked cast
     * in getRide below only relabels the type, because generics are erased at run time.
     */
    private val rideFlow = MutableStateFlow<Ride?>(null)

    /**
     * Arguments are positional. Each name-matching lambda serves flows only for the methods it
     * names, such as getMapConfigFlow, menuNotifications and safetyFlow, and returns null for
     * every other call.
     */
    private val viewModel = RideViewModel(
        answering { null },
        answering { if (it == "getMapConfigFlow") MutableStateFlow(null) else null },
        object : GetRideUseCase {
            @Suppress("UNCHECKED_CAST")
            override fun getRide(): StateFlow<Ride> = rideFlow as StateFlow<Ride>
        },
        object : GetAppServiceTypesUseCase {
            override fun execute(refresh: Boolean) = MutableStateFlow<AppServiceType>(AppServiceType.Tile.Cab)
        },
        answering { if (it == "menuNotifications") MutableStateFlow(MenuNotifications.default) else null },
        RidePreviewServiceResolver(answering { null }, RideCategoryNotFoundLogger(answering { 7 })),
        SafetyPreferences(),
        RideVibrator(context),
        answering { if (it == "safetyFlow") MutableStateFlow(null) else null },
        ShowUpTimeLabelManager(answering { 0L }, ShowUpTimeStartUseCase(), context),
        answering { false },
        LinePriceTimer(answering { 0L }),
        answering { null },
        answering { null },
        answering { Unit },
        coroutineDispatcherProvider(),
    ).also { it.onCreate() }

    /**
     * Fails the test when awaitOnMainLooper returns false, meaning the condition never came true.
     */
    private fun await(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun rideScreenFollowsTheActiveRideAndItsCancelRule() {
        val assigned = ride(RideStatus.DRIVER_ASSIGNED, "Driver is coming")
        rideFlow.value = assigned
        // Waiting for this exact ride, rather than for any ride, keeps the assertions below from
        // reading state left over from an earlier value.
        await { viewModel.currentState.activeRide == Success(assigned) }
        assertEquals(Success(StatusInfo("Driver is coming", null)), viewModel.currentState.statusInfo)
        assertTrue(viewModel.currentState.canCancelRide)

        val onBoard = ride(RideStatus.ON_BOARD, "On the way")
        rideFlow.value = onBoard
        // The ride id stays the same and only the status changes. canCancelRide was true for
        // DRIVER_ASSIGNED and must be false once the ride is ON_BOARD.
        await { viewModel.currentState.activeRide == Success(onBoard) }
        assertEquals(Success(StatusInfo("On the way", null)), viewModel.currentState.statusInfo)
        assertEquals(false, viewModel.currentState.canCancelRide)
    }
}
