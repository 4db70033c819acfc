/*
 * Checks that UpdateSelectedPromotionLocationUseCase.execute waits for the app config before it
 * asks for deliver-to suggestions. The use case starts while the config flow still holds null. A
 * config with user location enabled is published next, and the store's updateDeliverToSuggestion
 * must then receive the device's coordinates. Those coordinates come through
 * GetLocationWithTimeoutUseCase from a LocationProvider2 proxy.
 */
package feature.promo.domain

import android.location.Location
import app.config4.GetAppConfigUseCase
import app.data.repository.StatusStore
import app.deliverto.DeliverToLocationStore
import app.discovery.usecase.GetLocationWithTimeoutUseCase
import app.places.model.PromotionsDeliverToSuggestions
import app.places.model.UserLocationState
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import location4.LocationProvider2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Coordinates

/** At the first start the config comes only after sign-up; the deliver-to places are asked once it is there. */
@RunWith(RobolectricTestRunner::class)
class UpdateSelectedPromotionLocationUseCaseTest {

    @Test
    fun theFirstStartAsksTheDeliverToPlacesOnceTheConfigArrives() = runBlocking {
        val config = MutableStateFlow<AppConfig?>(null)
        // Completes with the first coordinates passed in. Later calls change nothing, because
        // complete returns false once the deferred is done.
        val asked = CompletableDeferred<Coordinates?>()
        val store = object : DeliverToLocationStore {
            override val selectedLocation: StateFlow<UserLocationState> = MutableStateFlow(UserLocationState.NotResolved)
            override val deliverToSuggestions: StateFlow<PromotionsDeliverToSuggestions?> = MutableStateFlow(null)
            override fun updateSelectedLocation(coordinates: Coordinates?) = Unit
            override suspend fun updateDeliverToSuggestion(coordinates: Coordinates?) { asked.complete(coordinates) }
            override fun selectDeliverToSuggestion(suggestionId: String) = Unit
        }
        // isGpsEnabledFlow answers true. Every other method gets a flow holding a fixed GPS fix at
        // 35.7573, 51.41.
        val device = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationProvider2::class.java)) { _, m, _ ->
            if (m.name == "isGpsEnabledFlow") MutableStateFlow(true)
            else MutableStateFlow(Location("gps").apply { latitude = 35.7573; longitude = 51.41 })
        } as LocationProvider2
        val location = GetLocationWithTimeoutUseCase(device, StatusStore().apply { setStatus(true) })
        val useCase = UpdateSelectedPromotionLocationUseCase(store, location, object : GetAppConfigUseCase { override fun execute() = config })

        // UNDISPATCHED runs the use case on this thread up to its first suspension, so it is
        // already waiting on the null config before the next line sets it. Without it,
        // runBlocking's single thread would not start the coroutine until the test suspends.
        launch(start = CoroutineStart.UNDISPATCHED) { useCase.execute() }
        // Only user location is configured: enabled, with a 100 ms timeout for retrieving the
        // location.
        config.value = Gson().fromJson("""{"superAppUserLocation":{"enable":true,"retrieveLocationTimeoutMillis":100}}""", AppConfig::class.java)

        // The 5 s timeout fails the test with a TimeoutCancellationException instead of leaving
        // runBlocking hanging.
        assertEquals(Coordinates(35.7573, 51.41), withTimeout(5_000) { asked.await() })
    }
}
