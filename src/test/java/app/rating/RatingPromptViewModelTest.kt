/*
 * Tests the rating prompt's three actions against a RideRepository proxy backed by two fields: the
 * app-rating status flag and the list of ride rates. Any other repository method throws. The tests
 * therefore also pin down which repository calls each action may make.
 */
package app.rating

import app.dispatch.coroutineDispatcherProvider
import app.ride.cache.IntPairCache
import app.ride3.ClearRideRatingUseCase
import app.ride3.RideRatingGate
import app.ride3.RideRatingStatusSetter
import app.state4.RideRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RatingPromptViewModelTest {

    private var appRatingStatus = true
    /**
     * Two 5-star rates. Remind-later is expected to clear them, and rating the app to leave them
     * in place.
     */
    private val rideRates = mutableListOf(5, 5)

    /**
     * Each handled method reads or writes the fields above; the setters return null as their Unit
     * result.
     */
    private val rideRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RideRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getAppRatingStatus" -> appRatingStatus
            "setAppRatingStatus" -> { appRatingStatus = args[0] as Boolean; null }
            "getRideRateList" -> rideRates
            "clearRideRatingList" -> { rideRates.clear(); null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as RideRepository

    private fun viewModel() = RatingPromptViewModel(
        RideRatingStatusSetter(rideRepository),
        ClearRideRatingUseCase(rideRepository),
        coroutineDispatcherProvider(),
    )

    @Test
    fun remindLaterRestartsTheCountWhileCancelStopsTheStorePromptForGood() {
        val viewModel = viewModel()

        viewModel.remindMeLaterAction()

        assertEquals(emptyList<Int>(), rideRates)
        assertTrue(appRatingStatus)

        viewModel.cancelRatingAction()

        assertFalse(appRatingStatus)
        // With the status off, the gate refuses a further 5-star rate, so the store prompt stays
        // off.
        assertFalse(RideRatingGate(rideRepository, IntPairCache()).execute(5))
    }

    @Test
    fun ratingTheAppAlsoTurnsThePromptOff() {
        viewModel().rateToApplicationAction()

        assertFalse(appRatingStatus)
        // Rating the app changes only the status flag; the ride rates are untouched.
        assertEquals(listOf(5, 5), rideRates)
    }
}
