// RoutePreviewViewModel is internal to the app module; the suppression lets this test reach it directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package pricelock.preview

import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Success
import app.subscription.PriceLock
import app.subscription.PriceLockRepository
import app.subscription.Location
import app.subscription.Subscription
import analytics4.AnalyticsEventLogger
import flowstate.FlowStateHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tests RoutePreviewViewModel with a hand-written PriceLockRepository and a FlowStateHolder that
 * already holds a full route. Creating the view model prices that route. A successful confirm
 * clears the holder, and a rejected confirm keeps the holder and exposes the error text.
 */
@RunWith(RobolectricTestRunner::class)
class RoutePreviewViewModelTest {

    private val origin = Location(35.70, 51.30, "Home", "Azadi St.", localAddress = "Azadi St., Tehran")
    private val destination = Location(35.75, 51.41, "Work", "Valiasr St.", localAddress = "Valiasr St., Tehran")
    /**
     * This preview is returned for every route. Its id, "sub-1", is the value that
     * `confirmSubscription` must pass to the repository.
     */
    private val preview = Subscription("sub-1", origin, destination, null, lockedPrice = 120_000, startHour = 7.5f,
        expirationDate = null, usedCredit = null, maxCredit = null)
    /**
     * Fills the origin, destination and start hour in advance, so the view model has a complete
     * route to price. The first test expects exactly this triple in `previewRequests`.
     */
    private val holder = FlowStateHolder().apply {
        origin = this@RoutePreviewViewModelTest.origin
        destination = this@RoutePreviewViewModelTest.destination
        startHour = 7.5f
    }
    private val previewRequests = mutableListOf<Triple<Location, Location, Float>>()
    private val confirmed = mutableListOf<String>()

    /**
     * Only the preview and confirm methods record anything. `reverseGeocoding` throws, because
     * both locations already carry addresses and a geocoding call would surface as a failure.
     */
    private fun repository(confirm: (String) -> Unit) = object : PriceLockRepository {
        override suspend fun getEvvoDex() = PriceLock(2, emptyList(), emptyList(), 0, null, emptyList())
        override fun getCachedPriceLock(): PriceLock? = null
        override fun clearCache() = Unit
        override suspend fun reverseGeocoding(location: Location): String? = error("addresses are known")
        override suspend fun getSubscriptionPreview(origin: Location, destination: Location, startHour: Float): Subscription {
            previewRequests += Triple(origin, destination, startHour)
            return preview
        }
        // The id is recorded before `confirm` runs, so it is still recorded when `confirm` throws.
        override suspend fun confirmSubscription(subscriptionId: String) {
            confirmed += subscriptionId
            confirm(subscriptionId)
        }
    }

    /**
     * The UserDataStore proxy answers null to every method.
     */
    private fun viewModel(confirm: (String) -> Unit) = RoutePreviewViewModel(
        repository(confirm),
        AnalyticsEventLogger(UserIdUseCase(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(auth.status.UserDataStore::class.java)) { _, _, _ -> null } as auth.status.UserDataStore)),
        ErrorMessageParser { it.message },
        holder,
        coroutineDispatcherProvider(),
    )

    /**
     * Polls every 5 ms for up to 5 seconds, then asserts once more, so a timeout fails the test.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertTrue(condition())
    }

    @Test
    fun pickedRouteIsPricedAndTheLockIsConfirmed() {
        val viewModel = viewModel { }
        // Nothing is called before this wait, so the preview request must come from creating the
        // view model.
        awaitUntil { viewModel.currentState.subscription is Success }
        assertEquals(listOf(Triple(origin, destination, 7.5f)), previewRequests)
        assertTrue(viewModel.currentState.canProceed)

        viewModel.confirmSubscription()
        awaitUntil { viewModel.currentState.isConfirmed }

        assertEquals(listOf("sub-1"), confirmed)
        // A confirmed lock clears the picked route from the shared holder.
        assertNull(holder.origin)
        assertNull(holder.startHour)
    }

    @Test
    fun rejectedConfirmationShowsTheErrorAndKeepsThePickedRoute() {
        val viewModel = viewModel { throw IllegalStateException("limit reached") }
        awaitUntil { viewModel.currentState.subscription is Success }

        viewModel.confirmSubscription()
        awaitUntil { viewModel.currentState.confirmError != null }

        assertEquals("limit reached", viewModel.currentState.confirmError)
        assertFalse(viewModel.currentState.isConfirmed)
        // After the error, the confirming flag must be off again.
        assertFalse(viewModel.currentState.isConfirming)
        // The rejected confirm leaves the picked route in the holder.
        assertEquals(origin, holder.origin)
    }
}
