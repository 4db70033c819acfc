/*
 * Builds a static resource from its response DTO by handing each part to that part's own mapper.
 */
package app.api.mapper

import app.resource.StaticResource

/**
 * The map style is converted directly, while route style, privacy policy, support info and
 * crowdsourcing use safe calls, so a null part in the DTO leaves that field null.
 */
fun StaticResourceResponseDto.toStaticResource(): StaticResource =
    StaticResource(
        mapStyle = mapStyle.toMapStyleTheme(),
        routeStyleResource = routeStyle?.toRouteStyleResource(),
        privacyPolicy = privacyPolicy?.toPrivacyPolicy(),
        supportInfo = supportInfo?.toSupportInfo(),
        crowdsourcing = crowdsourcing?.toCrowdsourcingResource()
    )
