/*
 * Builds a real HomeViewModel whose use cases wrap reflective fake repositories. The routing fake
 * keeps the destination in a shared flow, so whatever the view model sets as destination flows
 * back to it through the same repository. A long press on the map must trigger one reverse lookup
 * for that point and fill the destination marker and address. Clearing the destination must then
 * empty both. Every dispatcher is Unconfined, and the main looper is idled after each action.
 */
package home2

import android.os.Looper
import app.config2.GetAppConfigFlowUseCase
import app.destination.address.DestinationAddressDetailUiModel
import app.flags.LatLng
import app.location.repository.UserLocationRepository
import app.location.update.GetUserLocationStatusFlowUseCase
import app.location.update.GetUserLocationFlowUseCase
import app.navigation.format.FetchRoutesUseCase
import app.navigation.format.GetActiveTripIdUseCase
import app.navigation.format.GetDestinationRoutingLocationUseCase
import app.navigation.format.SetDestinationUseCase
import app.navigation.format.SetOriginUseCase
import app.navigation.repository.RoutingRepository
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.repository.AppConfigRepository
import app.settings.usecase.GetAirPollutionPlanFlowUseCase
import app.settings.usecase.GetCombinedPlansFlowUseCase
import app.settings.usecase.GetTrafficPlanFlowUseCase
import app.settings4.AppSettingsRepository
import dispatchers.DispatcherProvider
import domain.ApiService
import g9.IsExternalApplicationUseCase
import geocoding.GetReverseUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import location.model.ReverseResult
import map.state.Loaded
import navigation.guidance.RoutingLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /**
     * The single source of truth for the destination. `setDestination` writes it and
     * `getDestinationRoutingLocationFlow` exposes it.
     */
    private val destination = MutableStateFlow<RoutingLocation?>(null)
    /**
     * Every point passed to the reverse-geocoding override, in call order.
     */
    private val lookedUp = mutableListOf<LatLng>()

    /**
     * Like a mock: the answer lambda gets the method name and the raw argument array, which
     * reflection passes as null for methods without parameters.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Supports only these three routing calls. Any other call throws with the method name, so a
     * new repository dependency fails loudly. The `setDestination` branch writes its first
     * argument into the shared flow.
     */
    private val routing = fake<RoutingRepository> { name, args ->
        when (name) {
            "getDestinationRoutingLocationFlow" -> destination
            "setDestination" -> destination.value = args!![0] as RoutingLocation?
            "getActiveTripId" -> null
            else -> throw UnsupportedOperationException(name)
        }
    }

    private fun viewModel(): HomeViewModel {
        // Every method answers with a flow holding null, whatever it was asked for.
        val locations = fake<UserLocationRepository> { _, _ -> MutableStateFlow(null) }
        val settings = fake<AppSettingsRepository> { _, _ -> MutableStateFlow(null) }
        // `isExternalApplication` gets a plain false because the use case presumably needs a
        // Boolean, not a flow. Every other config call gets a null flow.
        val config = fake<AppConfigRepository> { name, _ -> if (name == "isExternalApplication") false else MutableStateFlow(null) }
        // Subclasses the real use case and overrides `execute`, so the proxied ApiService is never
        // called. Every lookup succeeds with the same result.
        val reverse = object : GetReverseUseCase(fake<ApiService> { _, _ -> null }) {
            override suspend fun execute(latLng: LatLng): Result<ReverseResult> {
                lookedUp += latLng
                // The test below expects the address detail to take the fourth value as its title
                // and the second as its subtitle.
                return Result.success(ReverseResult("Tajrish", "Tajrish Sq., Tehran", "", "Shariati St.", null, null, null))
            }
        }
        return HomeViewModel(
            GetUserLocationFlowUseCase(locations),
            GetUserLocationStatusFlowUseCase(locations),
            FetchRoutesUseCase(routing, GetCombinedPlansFlowUseCase(GetTrafficPlanFlowUseCase(settings), GetAirPollutionPlanFlowUseCase(settings)),
                fake<ActionExecutor> { _, _ -> Unit }, fake<ValueLoader> { _, _ -> null }),
            SetDestinationUseCase(routing),
            GetDestinationRoutingLocationUseCase(routing),
            SetOriginUseCase(routing),
            GetActiveTripIdUseCase(routing),
            reverse,
            fake<ValueLoader> { _, _ -> null },
            fake<ActionExecutor> { _, _ -> Unit },
            IsExternalApplicationUseCase(config),
            GetAppConfigFlowUseCase(config),
            fake<DispatcherProvider> { _, _ -> Dispatchers.Unconfined }
        )
    }

    @Test
    fun longPressedPointBecomesTheDestinationWithItsAddress() {
        val viewModel = viewModel()
        // Observation starts before the long press so that the destination written to the routing
        // flow reaches the state.
        viewModel.startObservingRoute()

        viewModel.mapLongClicked(LatLng(35.80, 51.43))
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one lookup, for exactly the pressed point.
        assertEquals(listOf(LatLng(35.80, 51.43)), lookedUp)
        assertEquals(LatLng(35.80, 51.43), viewModel.currentState.destinationMarker?.position)
        assertEquals(Loaded(DestinationAddressDetailUiModel("Shariati St.", "Tajrish Sq., Tehran")), viewModel.currentState.destinationAddressDetail)

        viewModel.clearDestination()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.currentState.destinationMarker)
        // After clearing, the detail is `Loaded(null)` rather than an idle or loading value.
        assertEquals(Loaded(null), viewModel.currentState.destinationAddressDetail)
    }
}
