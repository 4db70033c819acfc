/*
 * Builds ShareRideViewModel with a fixed on-board ride, a share cache preloaded with text and a
 * link, the location access check over Robolectric's application, and a
 * LiveLocationEnabledRepository that the tests read back. The two tests differ only in the
 * permissions granted. With fine and background location, the toggle stays on and sharing turns
 * live location on for "r-1". With fine location only, the toggle stays off and so does live
 * location. Both poll with awaitUntil because the view model works on coroutine dispatchers.
 */
package ride.share.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import app.config4.GetAppConfigUseCase
import app.dispatch.coroutineDispatcherProvider
import app.liveLocation.LiveLocationEnabledRepository
import app.location.access.GetLocationAccessStateUseCase
import app.resource.Success
import app.ride.cache.ShareRideCache
import app.ride3.ShareRideLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.ShareRide
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class ShareRideViewModelTest {

    /**
     * Permissions granted on this application's shadow are what GetLocationAccessStateUseCase
     * sees.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One instance fills two constructor slots and is also what liveLocationOn reads, so the test
     * sees whatever the view model wrote there.
     */
    private val liveLocation = LiveLocationEnabledRepository()

    /**
     * Built positionally: one place serves as the origin and the only destination, the id is
     * "r-1", the status is ON_BOARD, and "X7" is the value that ends the expected share text.
     */
    private val currentRide = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.ON_BOARD, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            "X7", null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }

    private fun viewModel() = ShareRideViewModel(
        object : GetRideUseCase {
            // Each call returns a new flow holding the same ride.
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(currentRide)
        },
        ShareRideLoader(ShareRideCache().apply { save(ShareRide("Follow my ride: ", "https://t.ap/s/abc ")) }),
        GetLocationAccessStateUseCase(app),
        liveLocation,
        object : GetAppConfigUseCase {
            // No app config.
            override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(null)
        },
        liveLocation,
        coroutineDispatcherProvider(),
    )

    /**
     * Polls every 5 ms for up to 5 seconds. On timeout it returns without failing, and the
     * assertions after it report the problem.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(5)
    }

    /**
     * Blocks the test thread to read the current value for ride "r-1".
     */
    private fun liveLocationOn() = runBlocking { liveLocation.execute(RideId("r-1")).first() }

    @Test
    fun sharingWithLiveLocationOnBuildsTheLinkAndTurnsLiveLocationOnForTheRide() {
        // Fine plus background location is the all-time access the toggle needs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Turns the device's location setting on, so only the permissions differ between the
        // tests.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val viewModel = viewModel()

        // The toggle is set before sharing, so the share sees it on.
        viewModel.liveLocationToggleChanged(turnOn = true)
        viewModel.shareButtonClicked()
        // Live location is turned on after the link state is set; wait for both.
        awaitUntil { viewModel.currentState.shareLinkState is Success && liveLocationOn() }

        assertTrue(viewModel.currentState.liveLocationChecked)
        assertEquals(Success("Follow my ride: https://t.ap/s/abc X7"), viewModel.currentState.shareLinkState)
        assertTrue(liveLocationOn())
    }

    @Test
    fun withoutAllTimeLocationAccessTheToggleStaysOffAndSharingKeepsLiveLocationOff() {
        // Fine location alone, without background, is not all-time access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val viewModel = viewModel()

        viewModel.liveLocationToggleChanged(turnOn = true)
        viewModel.shareButtonClicked()
        // Waits only for the link, because live location is expected to stay off.
        awaitUntil { viewModel.currentState.shareLinkState is Success }

        // The toggle reads false even though turnOn = true was requested.
        assertFalse(viewModel.currentState.liveLocationChecked)
        assertEquals(Success("Follow my ride: https://t.ap/s/abc X7"), viewModel.currentState.shareLinkState)
        assertFalse(liveLocationOn())
    }
}
