/*
 * Replaces two bindings in the global Koin graph that ApplicationCase sets up: GetRideUseCase
 * returns a fixed ON_BOARD ride, and GetTippingInfoFlow records each ride id it is asked for. The
 * test composes InRideScreenNavGraph inside KoinContext, PassengerTheme and a navigator that does
 * nothing. It then advances the main looper in 50 ms steps until the tipping lookup has been asked
 * for ride r-1, for at most five seconds of wall time.
 */
package ui.controller.ride

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.sollania.ui.ShakeDetector
import app.theme2.PassengerTheme
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetTippingInfoFlow
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.launcher.ApplicationCase

/** The in-ride host starts its tip view model, which follows the ride's tipping info for the tip sheets. */
class InRideScreenNavGraphTipTest : ApplicationCase() {

    /**
     * The same ride feeds both the Koin override and the graph's first lambda; its arguments are
     * positional, so a change to the Ride constructor surfaces here first.
     */
    private val onBoard = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.ON_BOARD, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, "room-1", false),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Secure, null, null, null,
        )
    }

    @Test
    fun theInRideHostFollowsTheRidesTippingInfo() {
        // A thread-safe list, since execute may run on another thread while the waiting loop reads
        // the list.
        val asked = CopyOnWriteArrayList<RideId>()
        // allowOverride = true lets these definitions replace the ones the application already
        // loaded.
        GlobalContext.get().loadModules(listOf(module {
            single<GetRideUseCase> { object : GetRideUseCase { override fun getRide(): StateFlow<Ride> = MutableStateFlow(onBoard) } }
            single<GetTippingInfoFlow> {
                object : GetTippingInfoFlow {
                    /**
                     * Each call returns a new flow with no tipping info yet and records the id it
                     * was asked for.
                     */
                    override fun execute(rideId: RideId): StateFlow<TippingInfo?> = MutableStateFlow<TippingInfo?>(null).also { asked += rideId }
                }
            }
        }), allowOverride = true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinContext(GlobalContext.get()) {
                PassengerTheme(false) {
                    // Navigation requests from the graph are ignored, so the test only observes
                    // the tipping lookup.
                    CompositionLocalProvider(LocalSollafenNavigator provides object : SollafenNavigator { override fun navigateToScreen(screen: taxi.tap30.passenger.domain.util.SollafenScreen) = Unit }) {
                        InRideScreenNavGraph({ onBoard }, ShakeDetector(), {}, {}, {}, {}, { _, _ -> }, {}, {}, onClickDiscount = {})
                    }
                }
            }
        }

        val deadline = System.currentTimeMillis() + 5_000
        // Stops as soon as r-1 has been asked for or once the five-second deadline passes,
        // whichever comes first.
        while (RideId("r-1") !in asked && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // On failure the message shows the ride ids recorded so far.
        assertTrue(asked.toString(), RideId("r-1") in asked)
    }
}
