package ridehistory.ui.ridedetails

import app.ride.ui2.RideLocationDetailsUiModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideHistoryDetail

class RideLocationDetailsMapperTest {

    private val home = Place("Home", "Namjoo St., Tehran", Coordinates(35.70, 51.44))
    private val stop = Place("Bakery", "Vanak Sq., Tehran", Coordinates(35.76, 51.41))
    private val office = Place("Office", "Azadi St., Tehran", Coordinates(35.70, 51.33))

    @Test
    fun pastRideShowsItsOriginAndEveryStopInRideOrder() {
        // Only the places are set: the driver, receipt and prices do not reach the location details.
        val gson = Gson()
        val detail = gson.fromJson(
            """{"id":"r-3","origin":${gson.toJson(home)},"destinations":[${gson.toJson(stop)},${gson.toJson(office)}]}""",
            RideHistoryDetail::class.java,
        )

        // The mapper is internal to the app module, so it is called through its file class.
        val shown = Class.forName("ridehistory.ui.ridedetails.RideLocationDetailsMapperKt")
            .getMethod("toLocationDetailsUiModel", RideHistoryDetail::class.java)
            .invoke(null, detail) as RideLocationDetailsUiModel

        assertEquals(home, shown.origin)
        assertEquals(listOf(stop, office), shown.destinations)
    }
}
