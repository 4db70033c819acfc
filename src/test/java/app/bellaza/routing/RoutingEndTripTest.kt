package app.bellaza.routing

import app.koin.BellazaKoinContext
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.launcher.Device

/** Jobs 84 and 87: ending the trip on the routing screen leaves it (home, or the survey when the trip arrived with one). */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class RoutingEndTripTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() {
        BellazaKoinContext.close()
        stopKoin()
    }

    @Test
    fun endingTheTripLeavesTheRoutingScreen() = runBlocking {
        val routing = BellazaKoinContext.koin.get<RoutingViewModel>()
        val home = async { withTimeout(5_000) { routing.shouldNavigateToHome.first() } }
        yield()
        Thread.sleep(200)
        routing.endTripClicked()
        home.await()
    }
}
