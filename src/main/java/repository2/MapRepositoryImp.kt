/*
 * Holds the route style config and map theme in state flows and fetches the config over the
 * network only when the requested URL changes. A fetch uses the remote result and writes both URL
 * and config into the cache. If the call fails, it falls back to the cached config, or to the
 * default when nothing is cached. getRouteStyleConfigFlow seeds the flow from the cache before
 * returning it, so the returned flow already holds a config.
 */
package repository2

import maps.route.api.RouteStyleApi
import app.style.StyleConfigRepository
import app.repository.MapStyleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import allabex.toRouteStyleConfig
import allabex.toRouteStyleConfigCacheDto
import app.map.zoom.toRouteStyleConfig
import app.map.style.RouteStyleConfig
import app.resource.MapStyleTheme

internal class MapRepositoryImp(
    private val routeStyleApi: RouteStyleApi,
    private val routeStyleCache: StyleConfigRepository
): MapStyleRepository {
    override val mapStyleThemeFlow: MutableStateFlow<MapStyleTheme?> = MutableStateFlow(null)

    val routeStyleConfigFlow = MutableStateFlow<RouteStyleConfig?>(null)

    private suspend fun getLatestStyleConfigOrDefault() : RouteStyleConfig {
        val routeStyleConfigDto = routeStyleCache.getLatestStyleConfig()
        // An empty cache gives RouteStyleConfig.default.
        val from = routeStyleConfigDto?.let { it.toRouteStyleConfig() } ?: RouteStyleConfig.default
        return from
    }

    // Falls back to the cached (or default) config when the API call fails.
    private suspend fun getStyleFromApi(routeStyleUrl: String): RouteStyleConfig{
        val runCatching = runCatching {
            routeStyleApi.getRouteStyle(routeStyleUrl)
        }
        // On failure the URL is not stored, so the next request with the same URL tries the API
        // again.
        if (runCatching.isFailure){
            return getLatestStyleConfigOrDefault()
        }
        val routeStyleConfigDto = runCatching.getOrThrow()
        val routeStyleConfig = routeStyleConfigDto.toRouteStyleConfig()
        // Caching happens only after mapping succeeds; a mapping exception propagates and leaves
        // the cache unchanged.
        routeStyleCache.setLatestStyleUrl(routeStyleUrl)
        routeStyleCache.setLatestStyleConfig(routeStyleConfig.toRouteStyleConfigCacheDto())
        return routeStyleConfig
    }

    private fun setRouteStyleConfig(routeStyleConfig: RouteStyleConfig){
        routeStyleConfigFlow.value = routeStyleConfig
    }

    // Only hits the API when the requested URL differs from the cached one.
    private suspend fun updateRouteStyleConfig(routeStyleUrl: String){
        // For example, with "a" cached, a request for "a" reads the cache, while a request for "b"
        // goes to the API.
        val styleAlreadyCached = routeStyleCache.getLatestStyleUrl() == routeStyleUrl
        val routeStyleConfig = if (!styleAlreadyCached) getStyleFromApi(routeStyleUrl) else getLatestStyleConfigOrDefault().also { setRouteStyleConfig(it) }
        setRouteStyleConfig(routeStyleConfig)
    }

    override suspend fun fetchRouteStyleConfig(routeStyleUrl: String) {
        updateRouteStyleConfig(routeStyleUrl)
    }

    override fun setMapStyleTheme(mapStyleTheme: MapStyleTheme) {
        mapStyleThemeFlow.value = mapStyleTheme
    }

    override suspend fun getRouteStyleConfigFlow(): StateFlow<RouteStyleConfig?> {
        // Seeds only an empty flow, so a config already fetched is not replaced by the cached one.
        if (routeStyleConfigFlow.value == null) {
            val routeStyleConfigOrDefault = getLatestStyleConfigOrDefault()
            setRouteStyleConfig(routeStyleConfigOrDefault)
        }
        return routeStyleConfigFlow
    }

}
