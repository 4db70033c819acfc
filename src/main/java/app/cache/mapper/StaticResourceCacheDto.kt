/*
 * Serializable cache form of all static resources: a required map style plus an optional route
 * style, privacy policy, support info and crowdsourcing data.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class StaticResourceCacheDto(
    val mapStyle: MapStyleThemeCacheDto,
    val routeStyle: RouteStyleResourceCacheDto? = null,
    val privacyPolicy: PrivacyPolicyCacheDto? = null,
    val supportInfo: SupportInfoCacheDto? = null,
    val crowdsourcing: CrowdsourcingResourceCacheDto? = null,
) {
    companion object {
        /**
         * The mock fills every field with its own type's mock.
         */
        val mock = StaticResourceCacheDto(
            mapStyle = MapStyleThemeCacheDto.mock,
            routeStyle = RouteStyleResourceCacheDto.mock,
            privacyPolicy = PrivacyPolicyCacheDto.mock,
            supportInfo = SupportInfoCacheDto.mock,
            crowdsourcing = CrowdsourcingResourceCacheDto.mock,
        )
    }
}
