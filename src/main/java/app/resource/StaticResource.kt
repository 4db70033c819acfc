/*
 * Groups a required map style with four nullable resources, so readers must handle null for all
 * but the map style.
 */
package app.resource

data class StaticResource(
    val mapStyle: MapStyleTheme,
    val routeStyleResource: RouteStyleResource?,
    val privacyPolicy: PrivacyPolicy?,
    val supportInfo: SupportInfo?,
    val crowdsourcing: CrowdsourcingResource?,
) {
    companion object {
        /**
         * Built from each nested type's own mock, so changing those mocks changes this one.
         */
        val mock = StaticResource(
            mapStyle = MapStyleTheme.mock,
            routeStyleResource = RouteStyleResource.mock,
            privacyPolicy = PrivacyPolicy.mock,
            supportInfo = SupportInfo.mock,
            crowdsourcing = CrowdsourcingResource.mock
        )
    }
}
