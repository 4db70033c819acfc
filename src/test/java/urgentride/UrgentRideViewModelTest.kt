/*
 * Tests UrgentRideViewModel's urgent-price flow for ride r-7. estimateUrgentRidePrice asks
 * UrgentPriceRepository for a price, publishes it paired with 90_000, and keeps an UrgentRideInfo
 * in a store held by the test, while dorreVan submits through SubmitUrgentRideUseCase.
 * Collaborators are Java proxies built by answering, and those on the price and submit paths
 * append one line per call to calls, so the order of the calls can be checked. A failing estimate
 * must publish the parser's message and store nothing.
 */
package urgentride

import app.config4.UserIdUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.purchase.PurchaseError
import app.purchase.PurchaseSuccess
import app.ride8.SubmitUrgentRideUseCase
import app.state4.RideRepository
import app.state4.UrgentPriceRepository
import app.testing.awaitOnMainLooper
import auth.status.UserDataStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.UrgentRidePrice
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class UrgentRideViewModelTest {

    init {
        // Runs before the property initializers below, because Kotlin runs init blocks and
        // initializers in declaration order.
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    private val calls = mutableListOf<String>()
    private var stored: UrgentRideInfo? = null

    /**
     * Routes every method of T to answer with the method's name and arguments; a call with no
     * arguments gets an empty array, since a proxy receives null for those.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val urgentRide = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-7"), null, place, listOf(place), TimeEpoch(0), RideStatus.FINDING_DRIVER, null, 0, PaymentMethod.Cash,
            null, null, 90_000, 90_000, 90_000, 0, 1, null, null, null, "NORMAL", null, null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }

    /**
     * Each call builds a new view model. Any price-repository method records its first argument
     * and returns or throws whatever estimate does. Ride-repository calls are recorded by the
     * method name up to its first '-' plus the first argument, as in "makeDorreVan r-7". The fetch
     * use case records its method name and returns null, and the user data store answers null to
     * every call.
     */
    private fun viewModel(estimate: () -> UrgentRidePrice) = UrgentRideViewModel(
        answering<UrgentPriceRepository> { _, args -> calls += "estimate ${args[0]}"; estimate() },
        object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(urgentRide)
        },
        SubmitUrgentRideUseCase(
            answering<RideRepository> { name, args -> calls += "${name.substringBefore('-')} ${args[0]}"; Unit },
            answering<FetchRideUseCase> { name, _ -> calls += name; null },
        ),
        ErrorMessageParser { "no urgent price: ${it.message}" },
        object : UrgentRideStore {
            // The store keeps only the latest UrgentRideInfo, which the tests read back through
            // stored.
            override fun updateUrgentRide(urgentRideInfo: UrgentRideInfo) { stored = urgentRideInfo }
            override fun urgentRideInfo() = stored
        },
        UrgentRideEventLogger(UserIdUseCase(answering<UserDataStore> { _, _ -> null })),
        coroutineDispatcherProvider(),
    )

    private fun await(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun estimatedUrgentPriceIsShownKeptForTheRideAndSubmitted() {
        val price = UrgentRidePrice(RideId("r-7"), 120_000)
        val viewModel = viewModel { price }

        viewModel.estimateUrgentRidePrice()
        await { viewModel.urgentRidePrice.value is PurchaseSuccess }
        // The published pair is the estimated price with 90_000, a value the ride carries in
        // several of its price fields.
        assertEquals(price to 90_000L, (viewModel.urgentRidePrice.value as PurchaseSuccess).result)
        assertEquals(UrgentRideInfo(RideId("r-7"), 120_000), stored)

        viewModel.dorreVan()
        await { viewModel.dorreVan.value is PurchaseSuccess }
        // The estimate runs first; dorreVan then calls the ride repository for r-7, and after that
        // the fetch use case's execute.
        assertEquals(listOf("estimate r-7", "makeDorreVan r-7", "execute"), calls)
    }

    @Test
    fun failedEstimateShowsTheParsedErrorAndKeepsNoPrice() {
        val viewModel = viewModel { throw IllegalStateException("ride is assigned") }

        viewModel.estimateUrgentRidePrice()
        await { viewModel.urgentRidePrice.value is PurchaseError }

        // The parser's prefix is put before the thrown message.
        assertEquals("no urgent price: ride is assigned", (viewModel.urgentRidePrice.value as PurchaseError).errorMessage)
        // No UrgentRideInfo is stored when the estimate fails.
        assertNull(stored)
    }
}
