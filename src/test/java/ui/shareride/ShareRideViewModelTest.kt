/*
 * Builds ride r-1 carrying "R7" and caches a ShareRide that holds a share text and a link prefix.
 * It checks that ShareRideViewModel, loading through ShareRideLoader over that cache, publishes
 * the text followed by the link with "R7" appended.
 */
package ui.shareride

import app.dispatch.coroutineDispatcherProvider
import app.resource.Success
import app.ride.cache.ShareRideCache
import app.ride3.ShareRideLoader
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.GetRideUseCase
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

/** The in-ride share sends the start's share text and link with the ride's code. */
@RunWith(RobolectricTestRunner::class)
class ShareRideViewModelTest {

    @Test
    fun theSharedTextLinksTheRidesCode() {
        val place = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3))
        val ride = Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.DRIVER_ASSIGNED, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(true, "room-1", false),
            "R7", null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Secure, null, null, null,
        )
        // The cache is filled before the view model is built, so the share data is already present
        // when the loader runs.
        val cache = ShareRideCache().apply { save(ShareRide("Follow my ride: ", "https://ride.example/share/")) }
        val rides = object : GetRideUseCase { override fun getRide(): StateFlow<Ride> = MutableStateFlow(ride) }
        val viewModel = ShareRideViewModel(ShareRideLoader(cache), rides, coroutineDispatcherProvider())

        viewModel.onCreate()
        // The wait's result is not asserted; if shareRideText never becomes Success, the assertion
        // below fails instead.
        awaitOnMainLooper { viewModel.currentState.shareRideText is Success }

        assertEquals(Success("Follow my ride: https://ride.example/share/R7"), viewModel.currentState.shareRideText)
    }
}
