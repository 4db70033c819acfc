/*
 * Runs origin and destination selection against the Koin graph of the configured
 * PassengerApplication under Robolectric and expects a NavigateToRidePreview effect carrying both
 * points. Device.prepare runs before the test and stopKoin after it, so each test starts with a
 * fresh global Koin context.
 */
package app.riderequest

import app.ride.request.CabRideRequestInfo
import app.riderequest2.CabRequestStore
import app.testing.awaitOnMainLooper
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.launcher.Device

/** The origin, then a destination confirmed on the map pin, lead to the ride preview with both points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class PinDestinationTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pinnedDestinationOpensThePreview() = runBlocking {
        val viewModel = GlobalContext.get().get<RideRequestSelectLocationViewModel>()
        viewModel.init(null)
        // UNDISPATCHED starts collecting on this thread at once, before originSelected, so an
        // effect emitted early is not missed. withTimeout fails the test if no effect arrives
        // within 10 seconds.
        val preview = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            withTimeout(10_000) { viewModel.specificEffect.filterIsInstance<RideRequestSelectLocationViewModel.Effect.NavigateToRidePreview>().first() }
        }
        viewModel.originSelected(LatLng(35.7580, 51.4110))
        // The origin is stored on the IO pool; the destination is added once it is there.
        awaitOnMainLooper { GlobalContext.get().get<CabRequestStore>().cabRequestInfo.value.origin == Coordinates(35.7580, 51.4110) }
        viewModel.destinationSelected(null, LatLng(35.6997, 51.3380))
        // Work posted to the main looper runs only when Robolectric idles it, so the loop idles it
        // every 20 ms until the effect has arrived.
        while (!preview.isCompleted) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(CabRideRequestInfo(Coordinates(35.7580, 51.4110), listOf(Coordinates(35.6997, 51.3380))), preview.await().requestInfo)
    }
}
