/*
 * Keeps an editable map style theme and route style URL for a developer panel. The two collectors
 * started in init copy each non-null value from the use-case flows into State. The change handlers
 * edit State locally, and confirmChangesClicked saves the theme and sends the route URL on the IO
 * dispatcher. A later flow emission replaces any unconfirmed edit to the same field.
 */
package j5

import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import i9.FetchRouteStyleConfigUseCase
import i9.GetMapStyleThemeFlowUseCase
import i9.GetRouteStyleUrlFlowUseCase
import i9.SetMapStyleThemeUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import m2.BaseViewModel
import app.resource.MapStyleTheme

internal class MapDevelopersPanelViewModel(
    private val getMapStyleThemeFlowUseCase: GetMapStyleThemeFlowUseCase,
    private val getRouteStyleUrlFlowUseCase: GetRouteStyleUrlFlowUseCase,
    private val setMapStyleThemeUseCase: SetMapStyleThemeUseCase,
    private val fetchRouteStyleUrlUseCase: FetchRouteStyleConfigUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<MapDevelopersPanelViewModel.State, Unit>(
    State(),
    coroutineDispatcherProvider,
) {

    /**
     * Both collectors start at construction, so State fills as soon as each flow emits a non-null
     * value.
     */
    init {
        observeMapStyleThemeStaticResource()
        observeRouteStyleUrlFlowUseCase()
    }

    data class State(
        val mapStyleTheme: MapStyleTheme? = null,
        val routeStyleUrl: String = "",
    )

    fun confirmChangesClicked() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            // The theme save is skipped while mapStyleTheme is still null, but the route URL is
            // sent anyway, even when it is empty.
            currentState.mapStyleTheme?.let { setMapStyleThemeUseCase.execute(mapStyleTheme = it) }
            fetchRouteStyleUrlUseCase.execute(currentState.routeStyleUrl)
        }
    }

    private fun observeMapStyleThemeStaticResource() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getMapStyleThemeFlowUseCase.execute()
                .filterNotNull()
                .collect { mapStyleTheme ->
                    applyState { copy(mapStyleTheme = mapStyleTheme) }
                }
        }
    }

    private fun observeRouteStyleUrlFlowUseCase() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getRouteStyleUrlFlowUseCase.execute()
                .filterNotNull()
                .collect { routeStyleUrl ->
                    applyState { copy(routeStyleUrl = routeStyleUrl) }
                }
        }
    }

    /**
     * While no theme has arrived, the typed URL is dropped, because copy only runs on a loaded
     * theme.
     */
    fun mapDarkStyleUrlChanged(url: String) {
        applyState {
            copy(mapStyleTheme = currentState.mapStyleTheme?.copy(dark = url))
        }
    }


    fun mapLightStyleUrlChanged(url: String) {
        applyState {
            copy(mapStyleTheme = currentState.mapStyleTheme?.copy(light = url))
        }
    }

    /**
     * Unlike the theme handlers, this applies even before the route flow has emitted.
     */
    fun routeStyleUrlChanged(url: String) {
        applyState {
            copy(routeStyleUrl = url)
        }
    }

}
