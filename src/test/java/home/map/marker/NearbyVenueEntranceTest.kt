/*
 * Registers a fake nearby-request executor in Koin, then drives the view model that Koin builds
 * with camera-idle events and checks the venue and address that end up in its state. The fake
 * returns the same response for every camera target and records each target it receives. The
 * shared `until` helper pumps the main looper while it waits for background work to settle. After
 * a back press and a second camera move, the test expects exactly two searches and then a state
 * with no venue.
 */
package home.map.marker

import app.location7.AbstractNearbyViewModel
import app.model.CameraTarget
import app.nearby2.NearbyRequestExecutor
import com.zalrerex.cartographer.LatLng
import nearby.api.Entrance
import nearby.api.NearbyPlace
import nearby.api.NearbyResponseDto
import nearby.api.NearbyVenue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.launcher.Device

/** The pickup point's venue and its entrances reach the origin screen; back closes the venue until another one comes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class NearbyVenueEntranceTest {

    /**
     * Two entrances with distinct coordinates. The test later expects their titles in this same
     * order in the state.
     */
    private val gates = listOf(Entrance("g1", CoordinatesDto(35.7462f, 51.3753f), "North gate", ""), Entrance("g2", CoordinatesDto(35.7433f, 51.3752f), "South gate", ""))
    /**
     * The first gate object appears twice: once in the entrance list and once as the venue's last
     * argument.
     */
    private val tower = NearbyVenue("v1", "Milad Tower", null, gates, gates[0])
    /**
     * Holds every camera target the fake executor was asked about, in call order. Its size counts
     * how many searches ran.
     */
    private val searches = mutableListOf<CameraTarget>()

    @Before
    fun device() {
        Device.prepare()
        // The view model taken from GlobalContext in the test resolves its executor from this
        // module.
        loadKoinModules(module {
            single<NearbyRequestExecutor> {
                object : NearbyRequestExecutor {
                    /**
                     * The response is the same whatever the camera target. `also` records the
                     * target only after the response is built, so each call adds exactly one
                     * entry.
                     */
                    override suspend fun execute(cameraTarget: CameraTarget) = NearbyResponseDto(tower, NearbyPlace("Hemmat Exp.", "Near Milad Tower", "Tehran", null), emptyList(), null)
                        .also { searches += cameraTarget }
                }
            }
        })
    }

    /**
     * Stops the global Koin context so it does not carry into the next test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for at most 5 seconds. Each round runs whatever is queued on the main looper, then
     * sleeps 10 ms so work on other threads can post more. The final check runs once more after
     * the loop, so a condition that never comes true fails as "expected true".
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(true, condition())
    }

    @Test
    fun venueEntrancesShowAndBackClosesThem() {
        val viewModel = GlobalContext.get().get<AbstractNearbyViewModel>()
        viewModel.cameraIdledTo(CameraTarget(LatLng(35.7460, 51.3753), 17f))
        // The venue only shows up after the fake response has travelled back through the view
        // model, so the test polls for it rather than checking straight away.
        until { viewModel.currentState.venue != null }
        assertEquals(listOf("North gate", "South gate"), viewModel.currentState.venue!!.entrances.map { it.title })
        assertEquals("Near Milad Tower", viewModel.currentState.address)

        // Back is pressed first, and only then does the camera move to a nearby point at the same
        // zoom. The fake still answers that move with the same venue.
        viewModel.onBackPressed()
        viewModel.cameraIdledTo(CameraTarget(LatLng(35.7470, 51.3760), 17f))
        // Waiting for the second search first means the null-venue check below can only pass after
        // that search has run. Otherwise it might pass on the state that the back press alone
        // produced.
        until { searches.size == 2 }
        until { viewModel.currentState.venue == null }
    }
}
