/*
 * Keeps the map screen's state in step with several use-case flows: the map style URL, the route
 * style config, and which map layers are hidden depending on whether navigation tracking is
 * active. Construction starts five collectors on the IO dispatcher inside viewModelScope, so they
 * end when the view model is cleared. Three of them write into State through applyState. The other
 * two only pass values on to other use cases and never touch State. Layer updates read
 * currentState first, so the previous hidden list shapes the next update.
 */
package app.location.viewmodel

import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import app.map.style.RouteStyleConfig
import app.map.usecase.FetchRouteStyleUrlUseCase
import i9.GetAppModeMapStyleUrlFlowUseCase
import i9.GetMapInvisibleLayersFlowUseCase
import i9.GetMapStyleThemeStaticResourceFlowUseCase
import i9.GetRouteStyleConfigFlowUseCase
import i9.GetRouteStyleUrlFlowUseCase
import i9.SetMapStyleThemeUseCase
import app.map2.MapLayersState
import app.navigation.format.GetRoutingStateUseCase
import app.resource.InvisibleLayers
import dispatchers.DispatcherProvider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import navigation.guidance.TrackingState

class MapViewModel(
    private val getMapInvisibleLayersFlowUseCase: GetMapInvisibleLayersFlowUseCase,
    private val getRoutingStateFlowUseCase: GetRoutingStateUseCase,
    private val getCurrentAppModeMapStyleUrlFlowUseCase: GetAppModeMapStyleUrlFlowUseCase,
    private val getRouteStyleUrlStaticResourceFlowUseCase: GetRouteStyleUrlFlowUseCase,
    private val getRouteStyleConfigFlowUseCase: GetRouteStyleConfigFlowUseCase,
    private val fetchRouteStyleUrlUseCase: FetchRouteStyleUrlUseCase,
    private val getMapStyleThemeStaticResourceFlowUseCase: GetMapStyleThemeStaticResourceFlowUseCase,
    private val setMapStyleThemeUseCase: SetMapStyleThemeUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<MapViewModel.State, Unit>(State(), coroutineDispatcherProvider) {

    /**
     * Until each flow gives its first non-null value, the state has empty layer lists and a null
     * URL and config.
     */
    data class State(
        val mapLayersState: MapLayersState = MapLayersState(persistentListOf(), persistentListOf()),
        val mapStyleUrl: String? = null,
        val routeStyleConfig: RouteStyleConfig? = null
    )

    /**
     * Each observer runs in its own coroutine, so the order of these calls does not decide the
     * order in which their values arrive.
     */
    init {
        observeMapStyleThemeStaticResource()
        observeRouteStyleUrlStaticResource()
        observeMapInvisibleLayersAndRoutingState()
        observeCurrentAppModeMapStyleUrl()
        observeRouteStyleConfig()
    }

    private fun observeMapStyleThemeStaticResource() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Null themes are dropped, so setMapStyleThemeUseCase only receives real values, and
            // it is called again for every new theme.
            getMapStyleThemeStaticResourceFlowUseCase.execute()
                .filterNotNull()
                .collect {
                    setMapStyleThemeUseCase.execute(it)
                }
        }
    }

    /**
     * This function is public, and each extra call starts another collector alongside the one
     * started in init.
     */
    fun observeCurrentAppModeMapStyleUrl() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getCurrentAppModeMapStyleUrlFlowUseCase.execute().filterNotNull().collect { mapUrl ->
                applyState {
                    copy(
                        mapStyleUrl = mapUrl
                    )
                }
            }
        }
    }

    fun observeMapInvisibleLayersAndRoutingState() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // combine emits only after both flows have produced a value, then again whenever
            // either changes, pairing the latest values.
            combine(
                getMapInvisibleLayersFlowUseCase.execute(),
                getRoutingStateFlowUseCase.execute(),
                ::Pair
            ).collect { (invisibleLayers, trackingState) ->
                updateInvisibleLayers(trackingState, invisibleLayers)
            }
        }
    }

    private fun observeRouteStyleConfig() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Null values are filtered out, so once routeStyleConfig is set it is never reset to
            // null by this collector.
            getRouteStyleConfigFlowUseCase.execute().filterNotNull().collect { mapUrl ->
                applyState {
                    copy(
                        routeStyleConfig = mapUrl
                    )
                }
            }
        }
    }

    private fun observeRouteStyleUrlStaticResource() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // Each non-null URL is handed to fetchRouteStyleUrlUseCase; nothing from it is stored
            // in State here.
            getRouteStyleUrlStaticResourceFlowUseCase.execute().filterNotNull().collect { mapUrl ->
                fetchRouteStyleUrlUseCase.execute(mapUrl)
            }
        }
    }

    private fun updateInvisibleLayers(
        trackingState: TrackingState,
        invisibleLayers: InvisibleLayers?,
    ) {
        // A null InvisibleLayers leaves the state unchanged.
        invisibleLayers?.let { layers ->
            val navigationLayers = when (trackingState) {
                // Only Active chooses the navigation list; every other tracking state falls back
                // to home.
                TrackingState.Active -> layers.navigation
                else -> layers.home
            }

            // Example: previously hidden [a, b, c] and new list [b] give [a, c], the layers that
            // were hidden before but are not in the new list.
            val deprecatedInvisibleLayers =
                currentState.mapLayersState.invisibleLayers.minus(navigationLayers.toSet())

            applyState {
                // copy is called positionally, so which MapLayersState field gets each list
                // depends on its parameter order.
                copy(
                    mapLayersState = mapLayersState.copy(
                        navigationLayers.toImmutableList(),
                        deprecatedInvisibleLayers.toImmutableList()
                    )
                )
            }
        }
    }
}
