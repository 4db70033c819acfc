/*
 * Keeps one routing session in memory: origin, destination, fetched routes, active route index,
 * trip id, tracking state and several location streams, each published through a StateFlow that
 * callers observe and changed through setters. Routes come from either a gRPC client or another
 * route source, picked by a config flag, and are mapped into one RoutesModel. A successful fetch
 * with at least one route publishes the routes, resets the active index to 0 and stores the trip
 * id, and moving to an Inactive tracking state clears that id again. Picking an origin that is not
 * the user's own location, directly or by swapping, can emit a manual-origin analytics event when
 * the latest logs config enables it.
 */
package app.route.annotator

import app.analytics9.toAnalyticsLocation
import app.config2.GetGrpcConfigUseCase
import app.domain.enums.toRoutesModel as toRoutesModelDto
import app.domain.enums.toRoutesRequestDto
import app.flags.UserLocation as UserLocation2
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import analytics.preview.ManualOriginSelectedData
import app.navigation.mapper.toRouteRequest
import app.navigation.mapper.toRoutesModel
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import route3.GrpcRouteApi
import route3.ReaderSource
import app.navigation10.RoutesModel
import app.navigation.repository.RoutingRepository
import errors.AppException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import navigation.guidance.RoutingLocation
import navigation.guidance.RoutingLocationStatus
import navigation.guidance.TrackingState
import navigation.reroute2.RoutesRequest

internal open class RoutingRepositoryImp(
    private val routeApi: ReaderSource,
    private val routeGrpc: GrpcRouteApi,
    private val getGrpcConfigUseCase: GetGrpcConfigUseCase,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getLastAppLogsConfigUseCase: ValueLoader,
) : RoutingRepository {
    /**
     * A plain field rather than a flow, so trip id changes cannot be observed; it is read through
     * activeTripId and by the analytics event.
     */
    private var currentTripId: String? = null
    private val _routingStateFlow = MutableStateFlow<TrackingState>(TrackingState.Inactive(false))
    private val _destinationRoutingLocationFlow = MutableStateFlow<RoutingLocation?>(null)
    private val _originRoutingLocationFlow = MutableStateFlow<RoutingLocation?>(null)
    private val _routesFlow = MutableStateFlow<RoutesModel?>(null)
    /**
     * Index into the current routes list; nothing here checks it against the list size.
     */
    private val _activeRouteIndexFlow = MutableStateFlow(0)
    private val _remainingRouteGeometry = MutableStateFlow<String?>(null)
    private val _navigationRawLocationFlow = MutableStateFlow<UserLocation2?>(null)
    private val _navigationMatchedLocationFlow = MutableStateFlow<UserLocation2?>(null)
    private val _navigationOnRouteMatchedLocationFlow = MutableStateFlow<UserLocation2?>(null)
    private val _routingLocationStatus = MutableStateFlow(RoutingLocationStatus.Normal)

    override val activeTripId: String?
        get() = currentTripId
    override val routingStateFlow: StateFlow<TrackingState>
        get() = _routingStateFlow
    override val destinationRoutingLocationFlow: StateFlow<RoutingLocation?>
        get() = _destinationRoutingLocationFlow
    override val originRoutingLocationFlow: StateFlow<RoutingLocation?>
        get() = _originRoutingLocationFlow
    override val routesFlow: StateFlow<RoutesModel?>
        get() = _routesFlow
    override val activeRouteIndexFlow: StateFlow<Int>
        get() = _activeRouteIndexFlow
    override val remainingRouteGeometry: StateFlow<String?>
        get() = _remainingRouteGeometry
    override val navigationRawLocationFlow: StateFlow<UserLocation2?>
        get() = _navigationRawLocationFlow
    override val navigationMatchedLocationFlow: StateFlow<UserLocation2?>
        get() = _navigationMatchedLocationFlow
    override val navigationOnRouteMatchedLocationFlow: StateFlow<UserLocation2?>
        get() = _navigationOnRouteMatchedLocationFlow
    override val routingLocationStatus: StateFlow<RoutingLocationStatus>
        get() = _routingLocationStatus

    private suspend fun logAction(data: ClientSideData2) {
        addLogActionLoggerUseCase.execute(data)
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? =
        getLastAppLogsConfigUseCase.execute()

    /**
     * A missing config, a missing section or a missing flag all give false, so this event is not
     * logged unless the config turns it on.
     */
    private suspend fun canLogManualOriginSelected(): Boolean =
        getLastAppLogsConfig()?.routingFromManualLocationErrorDialogStateChange?.enable ?: false

    private fun isGrpcEnabled(): Boolean = getGrpcConfigUseCase.execute().enable

    private suspend fun buildRoutesModel(request: RoutesRequest): RoutesModel {
        // The gRPC config is read on every call, so switching sources takes effect on the next
        // fetch. Both paths pass the same defaults: only the two endpoints, with every optional
        // field left null.
        return if (isGrpcEnabled()) {
            val response = routeGrpc.getRoutes(request.toRouteRequest())
            response.toRoutesModel(
                from = request.origin,
                to = request.destination,
                originBearing = null,
                destinationBearing = null,
                streetHaltPoints = null,
            )
        } else {
            val response = routeApi.getRoutes(request.toRoutesRequestDto())
            response.toRoutesModelDto(
                from = request.origin,
                to = request.destination,
                autoArrivalTime = null,
                arrivalTolerance = null,
                vias = null,
            )
        }
    }

    /**
     * Falls back to an empty string, so the analytics payload always carries a non-null trip id
     * even with no active trip.
     */
    private fun activeTripIdOrEmpty(): String = activeTripId ?: ""

    fun setActiveTripId(tripId: String?) {
        currentTripId = tripId
    }

    /**
     * Lets a caller pass a condition and clear the trip id only when it holds; updateRoutingState
     * uses this with an Inactive check.
     */
    fun clearActiveTripIdIfNeeded(clear: Boolean) {
        if (clear) currentTripId = null
    }

    /**
     * Errors thrown while fetching or mapping are caught and returned as a failed Result; on
     * failure, including an empty route list, the previous routes, index and trip id stay as they
     * were. On success the routes are published before the index is reset, so a collector of
     * routesFlow can briefly see the new routes alongside the old index.
     */
    override suspend fun fetchRoutes(request: RoutesRequest): Result<Unit> {
        return runCatching { buildRoutesModel(request) }.fold(
            onSuccess = { entity ->
                if (entity.routes.isEmpty()) {
                    // Non-local return out of fetchRoutes from inside the inline fold lambda, so
                    // the success path below never runs for an empty result.
                    return Result.failure(AppException())
                }
                _routesFlow.update { entity }
                setActiveRouteIndex(0)
                setActiveTripId(entity.tripId)
                Result.success(Unit)
            },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * Fetches without publishing anything or touching the trip id; it yields the first route's
     * distance, null for an empty list, or the caught failure.
     */
    override suspend fun fetchRoutesForDistance(request: RoutesRequest): Result<Double?> =
        runCatching { buildRoutesModel(request) }.map { entity ->
            entity.routes.firstOrNull()?.distance
        }

    override fun setActiveRouteIndex(index: Int) {
        _activeRouteIndexFlow.update { index }
    }

    override fun setDestination(routingLocation: RoutingLocation?) {
        _destinationRoutingLocationFlow.update { routingLocation }
    }

    /**
     * Direct value assignment; for these location flows it has the same effect as update.
     */
    override fun setNavigationMatchedLocation(location: UserLocation2) {
        _navigationMatchedLocationFlow.value = location
    }

    override fun setNavigationOnRouteMatchedLocation(location: UserLocation2) {
        _navigationOnRouteMatchedLocationFlow.value = location
    }

    override fun setNavigationRawLocation(location: UserLocation2) {
        _navigationRawLocationFlow.value = location
    }

    /**
     * The origin is published before logging, because logManualOriginSelected reads the origin
     * back from the flow; a null origin or the user's own location skips logging.
     */
    override suspend fun setOrigin(routingLocation: RoutingLocation?) {
        _originRoutingLocationFlow.update { routingLocation }
        if (routingLocation != null && routingLocation.isMyLocation.not()) {
            logManualOriginSelected()
        }
    }

    override fun setRemainingRouteGeometry(polyline: String?) {
        _remainingRouteGeometry.value = polyline
    }

    override fun setRoutingLocationStatus(status: RoutingLocationStatus) {
        _routingLocationStatus.value = status
    }

    /**
     * Both values are read before either write, so tmp still holds the old origin. For example,
     * with the user's location as origin and a picked address as destination, after the swap the
     * origin is the address, isMyLocation is false and the event is logged.
     */
    override suspend fun swapOriginAndDestination() {
        var origin = _originRoutingLocationFlow.value
        val destination = _destinationRoutingLocationFlow.value
        val tmp = origin
        _originRoutingLocationFlow.update { destination }
        _destinationRoutingLocationFlow.update { tmp }
        origin = destination
        if (origin != null && !origin.isMyLocation) {
            logManualOriginSelected()
        }
    }

    override fun updateRoutingState(state: TrackingState) {
        _routingStateFlow.update { state }
        // Any Inactive state clears the trip id whatever its flag holds; every other state keeps
        // it.
        clearActiveTripIdIfNeeded(state is TrackingState.Inactive)
    }

    /**
     * The config check runs first, on each call; the payload then takes the origin from the flow
     * as it is now and converts its latLng, giving a null location when no origin is set.
     */
    private suspend fun logManualOriginSelected() {
        if (canLogManualOriginSelected().not()) return

        val data = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_MANUAL_ORIGIN_SELECTED,
            manualOriginSelectedData = ManualOriginSelectedData(
                tripId = activeTripIdOrEmpty(),
                origin = originRoutingLocationFlow.value?.latLng?.toAnalyticsLocation(),
            ),
        )
        logAction(data)
    }
}
