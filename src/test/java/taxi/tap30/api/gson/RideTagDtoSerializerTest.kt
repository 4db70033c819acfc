/*
 * Round-trips an inter-city ride tag through Gson with the project's serializer and deserializer
 * registered for the RideTagDto base type.
 */
package taxi.tap30.api.gson

import com.google.gson.GsonBuilder
import org.junit.Assert.assertTrue
import org.junit.Test
import taxi.tap30.api.RideTagDto

class RideTagDtoSerializerTest {

    @Test
    fun anInterCityTagIsReadBackAsInterCity() {
        val gson = GsonBuilder()
            .registerTypeAdapter(RideTagDto::class.java, rideTagDtoSerializer)
            .registerTypeAdapter(RideTagDto::class.java, rideTagDtoDeserializer)
            .create()

        // Passing the base type makes Gson use the adapter registered for RideTagDto rather than
        // one for the subclass.
        val json = gson.toJson(RideTagDto.InterCityDto(), RideTagDto::class.java)

        assertTrue(gson.fromJson(json, RideTagDto::class.java) is RideTagDto.InterCityDto)
    }
}
