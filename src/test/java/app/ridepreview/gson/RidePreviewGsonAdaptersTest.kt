/*
 * Feeds hand-built ride preview JSON through a Gson created with registerRidePreviewGsonAdapters
 * and checks how category items are read. Each preview has one CAB category: its first item is a
 * NORMAL service priced 109000, and its second item is whatever the test passes in.
 */
package app.ridepreview.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto

/** A ride preview's categories hold single services and groups; the app's Gson reads both and finds a service by key. */
class RidePreviewGsonAdaptersTest {

    private val gson = GsonBuilder().registerRidePreviewGsonAdapters().create()

    private fun service(key: String, price: Long) =
        """{"key":"$key","isAvailable":true,"disclaimer":"9.2 km","subtitle":"","pickupSuggestions":[],
           "prices":[{"passengerShare":$price,"discount":0,"numberOfPassengers":1,"type":"FIXED"}]}"""

    private fun preview(item: String) = """{"token":"t1","ttl":300,"waitingTime":0,"hasReturn":false,
        "origin":{"shortAddress":"Vanak","address":"Vanak Sq.","location":{"latitude":35.75,"longitude":51.41}},"destinations":[],
        "categories":[{"key":"CAB","title":"Rides","items":[{"service":${service("NORMAL", 109000)}},$item]}]}"""

    @Test
    fun servicesAndGroupsAreReadAndFoundByKey() {
        // The group holds LINE priced 74000, and getServiceByKey must find it inside the group as
        // well as NORMAL at the top level.
        val dto = gson.fromJson(preview("""{"group":{"key":"ECO","subtitle":"","defaultServiceKey":"LINE","services":[${service("LINE", 74000)}]}}"""), RidePreviewDto::class.java)

        assertEquals(109000L, dto.getServiceByKey("NORMAL").prices.single().passengerShare)
        assertEquals(74000L, dto.getServiceByKey("LINE").prices.single().passengerShare)
    }

    @Test
    fun anItemThatIsNeitherServiceNorGroupIsRefused() {
        // An item whose only key is banner is neither a service nor a group, so parsing must throw
        // JsonParseException.
        assertThrows(JsonParseException::class.java) { gson.fromJson(preview("""{"banner":{}}"""), RidePreviewDto::class.java) }
    }
}
