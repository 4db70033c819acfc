/*
 * Groups the app's configuration into one immutable data class: a deprecation flag, one config
 * object per section, and an optional server time string that defaults to null.
 */
package app.config3

/**
 * As a data class, equality, hashing and copy cover every field, so copy can replace one section
 * while keeping the others.
 */
data class AppConfig(
    val isDeprecated: Boolean,
    val crowdsourcing: CrowdsourcingConfig,
    val footprint: FootprintConfig,
    val clarity: ClarityConfig,
    val tts: TtsConfig,
    val grpc: GrpcConfig,
    val navigationCamera: NavigationCameraConfig,
    val geoLocation: GeoLocationConfig,
    val navigationLocationEngine: NavigationLocationEngineConfig,
    val questionnaire: QuestionnaireConfig,
    val clientActionLogger: ClientActionLoggerConfig,
    val navigationDistanceBasedDenoiseConfig: NavigationDistanceBasedDenoiseConfig,
    val poiDescriptionPage: PoiDescriptionPageConfig,
    val serverTime: String? = null,
) {
    companion object {
        /**
         * mock builds a full instance from each section type's own mock, so editing a section's
         * mock changes this value; isDeprecated is false and serverTime is set to null, the same
         * as its default.
         */
        val mock: AppConfig = AppConfig(
            isDeprecated = false,
            crowdsourcing = CrowdsourcingConfig.mock,
            footprint = FootprintConfig.mock,
            clarity = ClarityConfig.mock,
            tts = TtsConfig.mock,
            grpc = GrpcConfig.mock,
            navigationCamera = NavigationCameraConfig.mock,
            geoLocation = GeoLocationConfig.mock,
            navigationLocationEngine = NavigationLocationEngineConfig.mock,
            questionnaire = QuestionnaireConfig.mock,
            clientActionLogger = ClientActionLoggerConfig.mock,
            navigationDistanceBasedDenoiseConfig = NavigationDistanceBasedDenoiseConfig.mock,
            poiDescriptionPage = PoiDescriptionPageConfig.mock,
            serverTime = null
        )
    }
}
