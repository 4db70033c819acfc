/*
 * Converts between the domain AppConfig and its cached form AppConfigCacheDto, handing each nested
 * section to that section's own mapper. Reading from the cache accepts missing sections and puts
 * each section's default in their place. Writing copies every section from the domain object, so a
 * saved config read back keeps its values. The two functions mirror each other, so a field added
 * in one direction needs its matching line in the other.
 */
package app.cache.appconfig

import app.config3.AppConfig
import app.config3.ClarityConfig
import app.config3.ClientActionLoggerConfig
import app.config3.FootprintConfig
import app.config3.GeoLocationConfig
import app.config3.GrpcConfig
import app.config3.NavigationCameraConfig
import app.config3.NavigationDistanceBasedDenoiseConfig
import app.config3.NavigationLocationEngineConfig
import app.config3.PoiDescriptionPageConfig as PdpConfig
import app.config3.QuestionnaireConfig
import app.config3.TtsConfig

/**
 * Only deprecated and crowdsourcing are read without a null check; every other section is nullable
 * in the DTO. A null section becomes that config's default instead of failing. For example, grpc =
 * null gives GrpcConfig.default, while a present grpc is mapped field by field.
 */
internal fun AppConfigCacheDto.toAppConfig(): AppConfig {
    return AppConfig(
        isDeprecated = isDeprecated,
        crowdsourcing = crowdsourcing.toCrowdsourcingConfig(),
        footprint = footprint?.toFootprintConfig() ?: FootprintConfig.default,
        clarity = clarity?.toClarityConfig() ?: ClarityConfig.default,
        tts = tts?.toTtsConfig() ?: TtsConfig.default,
        grpc = grpc?.toGrpcConfig() ?: GrpcConfig.default,
        navigationCamera = navigationCamera?.toNavigationCameraConfig()
            ?: NavigationCameraConfig.default,
        geoLocation = geoLocation?.toGeoLocationConfig()
            ?: GeoLocationConfig.default,
        navigationLocationEngine = navigationLocationEngine?.toNavigationLocationEngineConfig()
            ?: NavigationLocationEngineConfig.default,
        questionnaire = questionnaire?.toQuestionnaireConfig()
            ?: QuestionnaireConfig.default,
        clientActionLogger = clientActionLogger?.toClientActionLoggerConfig()
            ?: ClientActionLoggerConfig.default,
        navigationDistanceBasedDenoiseConfig = navigationDistanceBasedDenoise
            ?.toNavigationDistanceBasedDenoiseConfig()
            ?: NavigationDistanceBasedDenoiseConfig.default,
        poiDescriptionPage = poiDescriptionPage?.toPdpConfig() ?: PdpConfig.default,
    )
}

/**
 * This is the inverse of toAppConfig. The DTO names the denoise section
 * navigationDistanceBasedDenoise, without the Config suffix, and the POI page goes through
 * toPdpConfigCacheDto, so renaming either side means editing both functions.
 */
internal fun AppConfig.toAppConfigCacheDto(): AppConfigCacheDto {
    return AppConfigCacheDto(
        isDeprecated = isDeprecated,
        crowdsourcing = crowdsourcing.toCrowdsourcingConfigCacheDto(),
        footprint = footprint.toFootprintConfigCacheDto(),
        clarity = clarity.toClarityConfigCacheDto(),
        tts = tts.toTtsConfigCacheDto(),
        grpc = grpc.toGrpcConfigCacheDto(),
        navigationCamera = navigationCamera.toNavigationCameraConfigCacheDto(),
        geoLocation = geoLocation.toGeoLocationConfigCacheDto(),
        navigationLocationEngine = navigationLocationEngine.toNavigationLocationEngineConfigCacheDto(),
        questionnaire = questionnaire.toQuestionnaireConfigCacheDto(),
        clientActionLogger = clientActionLogger.toClientActionLoggerConfigCacheDto(),
        navigationDistanceBasedDenoise = navigationDistanceBasedDenoiseConfig.toNavigationDistanceBasedDenoiseConfigCacheDto(),
        poiDescriptionPage = poiDescriptionPage.toPdpConfigCacheDto(),
    )
}
