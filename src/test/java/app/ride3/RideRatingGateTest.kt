/*
 * Checks RideRatingGate's ride counting against a real RemoteRideRepository on a Retrofit RideApi,
 * with an IntPairCache holding the pair (7, 3).
 */
package app.ride3

import announcement.RemoteRideRepository
import app.config4.GetAppConfigUseCase
import app.ride.cache.IntPairCache
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.data.preferences.PreferencesCase
import taxi.tap30.passenger.domain.entity.AppConfig

class RideRatingGateTest : PreferencesCase() {

    @Test
    fun theSeventhWellRatedRideAsksForTheStoreRating() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/api/").build().create(RideApi::class.java)
        val noConfig = object : GetAppConfigUseCase {
            override fun execute() = MutableStateFlow<AppConfig?>(null)
        }
        // The start's core services: a rating interval of 7 rides, a threshold of 3.
        val ratingInfo = IntPairCache().apply { save(7 to 3) }
        val gate = RideRatingGate(RemoteRideRepository(api, noConfig), ratingInfo)

        // Seven calls with 9 should give six falses and then true, so the prompt comes on the
        // seventh call, matching the saved interval of 7.
        assertEquals(List(6) { false } + true, List(7) { gate.execute(9) })
        // The count starts again after the prompt.
        assertEquals(false, gate.execute(9))
    }
}
