/*
 * Converts the whole app configuration between its cached form and the app.config3 model, one
 * section at a time, by handing each section to that section's own mapper function. Reading from
 * the cache accepts missing sections and puts each section type's default in their place.
 * Crowdsourcing is the exception and is always mapped directly. Writing to the cache always fills
 * every section, so a config that is read and then saved again stores explicit defaults where
 * nulls used to be.
 */
package geolocation.cache

import app.config3.ClarityConfig
import app.config3.ClientActionLoggerConfig
import app.config3.FootprintConfig
import app.config3.GeoLocationConfig
import app.config3.GrpcConfig
import app.config3.NavigationCameraConfig
import app.config3.NavigationDistanceBasedDenoiseConfig
import app.config3.NavigationLocationEngineConfig
import app.config3.PoiDescriptionPageConfig
import app.config3.QuestionnaireConfig
import app.config3.TtsConfig

/**
 * Each section read with ?. becomes its type's default when the cached value is null, so a cache
 * entry that lacks a section still gives a complete config. Crowdsourcing has no such fallback.
 * The cache field navigationDistanceBasedDenoise maps to navigationDistanceBasedDenoiseConfig.
 */
fun AppConfigCacheDto.toAppConfig() =
    app.config3.AppConfig(
        isDeprecated = this.isDeprecated,
        crowdsourcing = this.crowdsourcing.toCrowdsourcingConfig(),
        footprint = this.footprint?.toFootprintConfig() ?: FootprintConfig.default,
        clarity = this.clarity?.toClarityConfig() ?: ClarityConfig.default,
        tts = this.tts?.toTtsConfig() ?: TtsConfig.default,
        grpc = this.grpc?.toGrpcConfig() ?: GrpcConfig.default,
        navigationCamera = this.navigationCamera?.toNavigationCameraConfig()
            ?: NavigationCameraConfig.default,
        geoLocation = this.geoLocation?.toGeoLocationConfig() ?: GeoLocationConfig.default,
        navigationLocationEngine = this.navigationLocationEngine?.toNavigationLocationEngineConfig()
            ?: NavigationLocationEngineConfig.default,
        questionnaire = this.questionnaire?.toQuestionnaireConfig()
            ?: QuestionnaireConfig.default,
        clientActionLogger = this.clientActionLogger?.toClientActionLoggerConfig()
            ?: ClientActionLoggerConfig.default,
        navigationDistanceBasedDenoiseConfig = this.navigationDistanceBasedDenoise?.toNavigationDistanceBasedDenoiseConfig()
            ?: NavigationDistanceBasedDenoiseConfig.default,
        poiDescriptionPage = this.poiDescriptionPage?.toPdpConfig()
            ?: PoiDescriptionPageConfig.default
    )

/**
 * This is the inverse of toAppConfig. Every section is converted without a null check, so the DTO
 * it returns has no null sections. When adding a section, keep its pairing here in step with
 * toAppConfig.
 */
fun app.config3.AppConfig.toAppConfigCacheDto() =
    AppConfigCacheDto(
        isDeprecated = this.isDeprecated,
        crowdsourcing = this.crowdsourcing.toCrowdsourcingConfigCacheDto(),
        footprint = this.footprint.toFootprintConfigCacheDto(),
        clarity = this.clarity.toClarityConfigCacheDto(),
        tts = this.tts.toTtsConfigCacheDto(),
        grpc = this.grpc.toGrpcConfigCacheDto(),
        navigationCamera = this.navigationCamera.toNavigationCameraConfigCacheDto(),
        geoLocation = this.geoLocation.toGeoLocationConfigCacheDto(),
        navigationLocationEngine = this.navigationLocationEngine.toNavigationLocationEngineConfigCacheDto(),
        questionnaire = this.questionnaire.toQuestionnaireConfigCacheDto(),
        clientActionLogger = this.clientActionLogger.toClientActionLoggerConfigCacheDto(),
        navigationDistanceBasedDenoise = this.navigationDistanceBasedDenoiseConfig.toNavigationDistanceBasedDenoiseConfigCacheDto(),
        poiDescriptionPage = this.poiDescriptionPage.toPdpConfigCacheDto()
    )
