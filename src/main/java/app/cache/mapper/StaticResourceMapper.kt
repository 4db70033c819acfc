/*
 * Converts between the cached StaticResourceCacheDto and the StaticResource model, in both
 * directions, by handing each field to its own mapper.
 */
package app.cache.mapper

import app.resource.StaticResource

/**
 * mapStyle is mapped without a null check. A null routeStyle, privacyPolicy, supportInfo or
 * crowdsourcing stays null because of the safe call.
 */
fun StaticResourceCacheDto.toStaticResource(): StaticResource {
    return StaticResource(
        mapStyle = mapStyle.toMapStyleTheme(),
        routeStyleResource = routeStyle?.toRouteStyleResource(),
        privacyPolicy = privacyPolicy?.toPrivacyPolicy(),
        supportInfo = supportInfo?.toSupportInfo(),
        crowdsourcing = crowdsourcing?.toCrowdsourcingResource(),
    )
}

/**
 * routeStyleResource is written back under the DTO's field name routeStyle.
 */
fun StaticResource.toStaticResourceCacheDto(): StaticResourceCacheDto {
    return StaticResourceCacheDto(
        mapStyle = mapStyle.toMapStyleThemeCacheDto(),
        routeStyle = routeStyleResource?.toRouteStyleResourceCacheDto(),
        privacyPolicy = privacyPolicy?.toPrivacyPolicyCacheDto(),
        supportInfo = supportInfo?.toSupportInfoCacheDto(),
        crowdsourcing = crowdsourcing?.toCrowdsourcingResourceCacheDto(),
    )
}
