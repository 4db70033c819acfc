package app.bellaza.routing

import app.koin.BellazaGraphCase
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 84 and 87: ending the trip on the routing screen leaves it (home, or the survey when the trip arrived with one). */
class RoutingEndTripTest : BellazaGraphCase() {

    @Test
    fun endingTheTripLeavesTheRoutingScreen() = runBlocking {
        val routing = koin.get<RoutingViewModel>()
        // Started undispatched, the collector has subscribed before the click (the event is not replayed).
        val home = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { routing.shouldNavigateToHome.first() } }
        routing.endTripClicked()
        home.await()
    }

    @Test
    fun switchingAPlanBeforeAnyMatchedLocationHidesTheRerouteWait() {
        val routing = koin.get<RoutingViewModel>()
        routing.trafficPlanChanged(false)
        assertTrue(awaitOnMainLooper { !routing.currentState.isRerouteWaitingVisible })
    }
}
