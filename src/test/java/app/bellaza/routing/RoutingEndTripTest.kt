package app.bellaza.routing

import app.koin.BellazaGraphCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Test

/** Jobs 84 and 87: ending the trip on the routing screen leaves it (home, or the survey when the trip arrived with one). */
class RoutingEndTripTest : BellazaGraphCase() {

    @Test
    fun endingTheTripLeavesTheRoutingScreen() = runBlocking {
        val routing = koin.get<RoutingViewModel>()
        val home = async { withTimeout(5_000) { routing.shouldNavigateToHome.first() } }
        yield()
        Thread.sleep(200)
        routing.endTripClicked()
        home.await()
    }
}
