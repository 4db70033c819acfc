/*
 * Turns banner components or road info into shield visuals, then fetches them from the repository
 * in a coroutine and hands the result to a callback. For each component, a speed UI state is built
 * only when source id, owner id, shield name and the component's shield are all present. Otherwise
 * the component falls back to an icon if it has an image base URL, or adds nothing. The overloads
 * without ids pass nulls, and cancel() stops repository work and running coroutines.
 */
package app.navigation.shield

import jobs.BadgeType
import shields.AcceptButtonState
import shields.AlertType
import callbacks.RouteShieldsCallback
import com.mapbox.api.directions.v5.models.BannerComponents
import com.mapbox.api.directions.v5.models.MapboxShield
import roads.RoadInfo
import kotlinx.coroutines.launch
import repository.RouteShieldRepository

class MapboxRouteShieldApi {

    private val repository = RouteShieldRepository
    /**
     * Scope and job for fetch coroutines; cancel() cancels only the job's children, so the job
     * itself stays active and later requests can still launch.
     */
    private val scopeJobControl = BadgeType.createMainScopeJobControl()

    fun mapBannerComponents(
        bannerComponentsList: List<BannerComponents>,
        sourceId: String?,
        ownerId: String?,
        shieldName: String?,
    ): List<AlertType> {
        val bannerVisuals = mutableListOf<AlertType>()
        for (component in bannerComponentsList) {
            var bannerVisual: AlertType? = null
            // Only components whose type is "icon" are looked at; any other type adds nothing to
            // the result.
            if (component.type() == "icon") {
                val imageBaseUrl = component.imageBaseUrl()
                val icon = if (imageBaseUrl == null) null else AlertType.Icon(imageBaseUrl = imageBaseUrl)
                val mapboxShield: MapboxShield? = component.mapboxShield()
                // All four values must be non-null for a speed UI state; with ownerId null, for
                // example, the chain gives null and the component falls back to its icon, or to
                // nothing if imageBaseUrl is also null.
                bannerVisual = sourceId?.let {
                    ownerId?.let {
                        mapboxShield?.let {
                            shieldName?.let {
                                AlertType.SpeedUiState(
                                    uiState = AcceptButtonState(sourceId, ownerId),
                                    name = shieldName,
                                    mapboxShield = mapboxShield,
                                    icon = icon
                                )
                            }
                        }
                    }
                }
                if (bannerVisual == null) {
                    bannerVisual = icon
                }
            }
            if (bannerVisual != null) {
                bannerVisuals.add(bannerVisual)
            }
        }
        return bannerVisuals
    }

    /**
     * Takes shieldName before sourceId and ownerId, the reverse of mapBannerComponents, so
     * positional callers must follow this order.
     */
    fun mapRoadShields(
        roadInfo: RoadInfo,
        shieldName: String?,
        sourceId: String?,
        ownerId: String?,
    ): List<AlertType> {
        val bannerVisuals = mutableListOf<AlertType>()
        // Unlike mapBannerComponents there is no type check here: every road component is mapped,
        // with the same fallback from speed state to icon.
        for (roadComponent in roadInfo.components) {
            val imageBaseUrl = roadComponent.imageBaseUrl
            val icon = if (imageBaseUrl == null) null else AlertType.Icon(imageBaseUrl = imageBaseUrl)
            val shield = roadComponent.shield
            val bannerVisual = sourceId?.let {
                ownerId?.let {
                    shieldName?.let {
                        shield?.let {
                            AlertType.SpeedUiState(
                                uiState = AcceptButtonState(sourceId, ownerId),
                                name = shieldName,
                                mapboxShield = shield,
                                icon = icon
                            )
                        }
                    }
                }
            }
            if (bannerVisual != null) {
                bannerVisuals.add(bannerVisual)
            } else if (icon != null) {
                bannerVisuals.add(icon)
            }
        }
        return bannerVisuals
    }

    /**
     * Repository work is cancelled first, then each child coroutine in turn, so pending callbacks
     * from launched fetches do not fire.
     */
    fun cancel() {
        repository.cancelAll()
        val children = scopeJobControl.job.children.iterator()
        while (children.hasNext()) {
            children.next().cancel()
        }
    }

    fun getRouteShields(
        bannerComponentsList: List<BannerComponents>?,
        sourceId: String?,
        ownerId: String?,
        shieldName: String?,
        callback: RouteShieldsCallback,
    ) {
        val arrayList = mutableListOf<AlertType>()
        arrayList.addAll(
            if (bannerComponentsList == null) {
                emptyList()
            } else {
                mapBannerComponents(bannerComponentsList, sourceId, ownerId, shieldName)
            }
        )
        getRouteShieldsInternal(arrayList, callback)
    }

    internal fun getRouteShieldsInternal(
        shieldsToDownload: List<AlertType>,
        callback: RouteShieldsCallback,
    ) {
        // Returns at once; the callback runs later inside this coroutine, after the repository
        // call completes, unless cancel() stops it first.
        scopeJobControl.scope.launch {
            val list = repository.getShields(shieldsToDownload)
            callback.onRoadShields(list)
        }
    }

    fun getRouteShields(
        bannerComponentsList: List<BannerComponents>?,
        callback: RouteShieldsCallback,
    ) {
        // With all three ids null, results can only be icons, never speed UI states.
        getRouteShields(
            bannerComponentsList = bannerComponentsList,
            sourceId = null,
            ownerId = null,
            shieldName = null,
            callback = callback,
        )
    }

    fun getRouteShields(
        roadInfo: RoadInfo,
        sourceId: String?,
        ownerId: String?,
        shieldName: String?,
        callback: RouteShieldsCallback,
    ) {
        getRouteShieldsInternal(
            mapRoadShields(roadInfo, shieldName, sourceId, ownerId),
            callback
        )
    }

    fun getRouteShields(
        roadInfo: RoadInfo,
        callback: RouteShieldsCallback,
    ) {
        // Same as the banner variant: null ids leave only icons in the result.
        getRouteShields(
            roadInfo = roadInfo,
            sourceId = null,
            ownerId = null,
            shieldName = null,
            callback = callback,
        )
    }
}
