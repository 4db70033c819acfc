/*
 * Converts a deserialized AppConfigDto into the app.config3 AppConfig. It calls a per-section
 * mapper extension on each nested DTO and assembles the results, while isDeprecated and serverTime
 * are copied across unchanged.
 */
package app.config.dto

import app.config3.AppConfig as AppConfig2
import app.config3.FootprintConfig

/**
 * footprint is the only section read through a safe call. When the DTO has no footprint,
 * FootprintConfig.default is used, so the result never holds a null footprint.
 */
fun AppConfigDto.toAppConfig(): AppConfig2 =
    AppConfig2(
        isDeprecated = isDeprecated,
        crowdsourcing = crowdsourcing.toCrowdsourcingConfig(),
        footprint = footprint?.toFootprintConfig() ?: FootprintConfig.default,
        clarity = clarity.toClarityConfig(),
        tts = tts.toTtsConfig(),
        grpc = grpc.toGrpcConfig(),
        navigationCamera = navigationCamera.toNavigationCameraConfig(),
        geoLocation = geoLocation.toGeoLocationConfig(),
        navigationLocationEngine = navigationLocationEngine.toNavigationLocationEngineConfig(),
        questionnaire = questionnaire.toQuestionnaireConfig(),
        clientActionLogger = clientActionLogger.toClientActionLoggerConfig(),
        navigationDistanceBasedDenoiseConfig = navigationDistanceBasedDenoise.toNavigationDistanceBasedDenoiseConfig(),
        poiDescriptionPage = poiDescriptionPage.toPdpConfig(),
        serverTime = serverTime,
    )
