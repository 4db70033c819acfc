/*
 * Drives a map preview of the route and ETA for the service the passenger selects. At construction
 * it reads the app config to decide whether route display is on and to build a
 * congestion-to-string map. Each service change fetches that service's route with the cached ride
 * preview token, splits it into points and per-pair segments, and publishes the result in the
 * single UiModel state.
 */
package ridepreview.previewroute

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.ride.ui.PreviewServiceRoute
import app.garrevel.InMemoryRidePreviewCacheRepository
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import app.android.ext.orFalse
import app.belvavik.RidePreviewApi
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.routing.RouteCongestion
import taxi.tap30.passenger.domain.entity.routing.RouteData
import taxi.tap30.passenger.domain.entity.routing.RouteSegment

class PreviewServiceRouteViewModel(
    private val ridePreviewRepository: RidePreviewApi,
    private val inMemoryRidePreviewCacheRepository: InMemoryRidePreviewCacheRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PreviewServiceRouteViewModel.UiModel>(
    PreviewServiceRouteViewModel.UiModel(),
    coroutineDispatcherProvider
) {

    init {
        // A missing config, priceTransparency or enable flag counts as false. Loading therefore
        // starts true only when the feature is on, so a disabled screen never waits on a fetch.
        val config = getAppConfigUseCase.execute().value?.priceTransparency?.enable.orFalse()
        applyState { copy(isRouteOnMapEnabled = config, isLoading = config, congestionSettingMap = loadCongestionSettingMap()) }
    }

    fun onSelectedServiceChanged(selectedServiceKey: String) {
        // Without a cached preview there is no token to send, so the call returns before touching
        // state.
        val ridePreviewToken = inMemoryRidePreviewCacheRepository.currentRidePreview.value?.token ?: return
        if (!currentState.isRouteOnMapEnabled) return
        // Only isLoading changes here. The previous route stays in state until the fetch result
        // replaces it.
        applyState { hideRouteAndShowLoading() }
        viewModelScope.launch(ioDispatcher()) {
            try {
                val route = ridePreviewRepository.getPreviewServiceRoute(
                    serviceKey = selectedServiceKey,
                    previewEtaEndpoint = ridePreviewToken
                )
                val routeUiModel = route?.let { previewRoute ->
                    val trafficStatusLabel = getTrafficStatusLabel(route = previewRoute) ?: return@let null
                    val (points, segment) = previewRoute.routeData.toRouteUiModel()
                    RouteUiModel(
                        segments = segment,
                        points = points,
                        eta = PreviewRouteEtaUiModel(
                            minutes = previewRoute.eta,
                            color = trafficStatusLabel
                        )
                    )
                }
                applyState {
                    copy(
                        route = routeUiModel,
                        isLoading = false
                    )
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                // Any throwable ends loading with no route, so the screen is never left waiting.
                applyState { copy(route = null, isLoading = false) }
            }
        }
    }

    private fun RouteData.toRouteUiModel(): Pair<List<LatLng>, List<RouteSegment>> {
        val points = points.map { LatLng(latitude = it.latitude(), longitude = it.longitude()) }
        // Congestion lists from all legs are concatenated in leg order into one list.
        val congestions =
            legs.fold(mutableListOf<RouteCongestion>()) { list, leg ->
                list.apply { addAll(leg.congestion) }
            }
        // Keep one congestion per segment between consecutive points
        val modifiedCongestions =
            congestions.takeLast(n = points.lastIndex.coerceAtLeast(1))
        // Example: 5 points give 4 segments. takeLast(4) keeps the last four congestions, so index
        // 0 pairs the first point pair with the fourth-from-last congestion. One point gives no
        // segments.
        return points to points.zipWithNext().mapIndexed { index, (first, second) ->
            RouteSegment(
                startPoint = first,
                endPoint = second,
                congestion = modifiedCongestions[index]
            )
        }
    }

    private fun getTrafficStatusLabel(route: PreviewServiceRoute): String? {
        val setting = getAppConfigUseCase.execute()
            .value
            ?.priceTransparency
            ?.trafficStatusSetting
            ?: return null
        val map = mapOf(
            "low" to setting.low,
            "normal" to setting.normal,
            "high" to setting.high
        )
        // The lookup is exact and case-sensitive, and any other status returns null.
        return map[route.trafficStatus]
    }

    /**
     * This runs once from init, so config changes made later are not reflected in
     * congestionSettingMap. A missing congestionSetting yields an empty map.
     */
    private fun loadCongestionSettingMap(): Map<RouteCongestion, String> {
        val congestionSetting = getAppConfigUseCase.execute()
            .value
            ?.priceTransparency
            ?.congestionSetting
            ?: return emptyMap()
        return mapOf(
            RouteCongestion.Low to congestionSetting.low,
            RouteCongestion.Moderate to congestionSetting.moderate,
            RouteCongestion.Heavy to congestionSetting.heavy,
            RouteCongestion.Severe to congestionSetting.severe,
            RouteCongestion.Unknown to congestionSetting.unknown
        )
    }

    private fun UiModel.hideRouteAndShowLoading(): UiModel {
        return copy(isLoading = true)
    }

    data class RouteUiModel(
        val segments: List<RouteSegment>,
        val points: List<LatLng>,
        val eta: PreviewRouteEtaUiModel
    )

    data class PreviewRouteEtaUiModel(
        val minutes: Int,
        val color: String
    )

    /**
     * These defaults apply only until init overwrites isRouteOnMapEnabled, isLoading and
     * congestionSettingMap.
     */
    data class UiModel(
        val route: RouteUiModel? = null,
        val isRouteOnMapEnabled: Boolean = false,
        val isLoading: Boolean = true,
        val congestionSettingMap: Map<RouteCongestion, String> = emptyMap()
    )

}
