/*
 * Checks when the in-ride sheet announces a line ride's settled price, using the real finalization
 * store over persistent storage on the Robolectric application. shouldShowLinePriceNotification is
 * asked once per ride. shownLinePriceNotification records the ride id, so later checks for that
 * ride return false.
 */
package app.ride.lineprice

import app.line.LinePriceFinalizationStoreImpl
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PersistentStorageImpl
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PriceShare
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.UncertainPrice
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

/** A line ride whose price was uncertain until pickup announces the settled price once (the in-ride sheet's line price info). */
@RunWith(RobolectricTestRunner::class)
class LineCertainPriceTest {

    @Test
    fun aLineRideAnnouncesItsSettledPriceOnce() {
        val state = UpdateLineCertainPriceShownState(LinePriceFinalizationStoreImpl(PersistentStorageImpl(null, Gson(), RuntimeEnvironment.getApplication())))
        val place = Place("Vanak Square", "Vanak Square", Coordinates(35.7575, 51.4106))
        // The settled ride is an ON_BOARD line ride priced at 74000, with no uncertain price
        // given.
        val settled = Ride(
            RideId("R1"), null, place, listOf(place), TimeEpoch(0), RideStatus.ON_BOARD, null, 0, PaymentMethod.Cash, null, null, 74_000,
            74_000, 74_000, 0, 1, null, null, null, "LINE", StatusInfo("On the way", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
        // The same ride before pickup: DRIVER_ASSIGNED and still carrying an uncertain price.
        val waiting = settled.copy(status = RideStatus.DRIVER_ASSIGNED, unCertainPrice = UncertainPrice(PriceShare(74_000, 0), PriceShare(74_000, 0), 600_000, null))

        // Expected per ride: waiting gives false, settled gives true, and the same ride under the
        // NORMAL service key gives false.
        val shown = listOf(waiting, settled, settled.copy(serviceKey = "NORMAL")).map(state::shouldShowLinePriceNotification)
        // Marks R1 as shown, so the fourth check, on settled again, must return false.
        state.shownLinePriceNotification(settled.id)

        assertEquals(listOf(false, true, false, false), shown + state.shouldShowLinePriceNotification(settled))
    }
}
