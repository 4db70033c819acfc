/*
 * Holds the application config as one serializable cache record, with one nested cache model per
 * feature section. Decoding requires only isDeprecated and crowdsourcing, because every other
 * section is nullable and defaults to null, so a payload that lacks those keys still decodes.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name sets the type name that kotlinx.serialization records for this
 * class, so the name stays fixed even if the Kotlin class is moved or renamed.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.AppConfigCacheDto")
data class AppConfigCacheDto(
    @SerialName("isDeprecated")
    val isDeprecated: Boolean,
    val crowdsourcing: CrowdsourcingConfigCacheDto,
    val footprint: FootprintConfigCacheDto? = null,
    val clarity: ClarityConfigCacheDto? = null,
    val tts: TtsConfigCacheDto? = null,
    val grpc: GrpcConfigCacheDto? = null,
    val navigationCamera: NavigationCameraConfigCacheDto? = null,
    val geoLocation: GeoLocationConfigCacheDto? = null,
    val navigationLocationEngine: NavigationLocationEngineConfig? = null,
    val questionnaire: QuestionnaireConfigCacheDto? = null,
    val clientActionLogger: ClientActionLoggerConfigCacheDto? = null,
    val navigationDistanceBasedDenoise: NavigationDistanceBasedDenoiseConfigCacheDto? = null,
    val poiDescriptionPage: PoiDescriptionPageConfigCacheDto? = null,
) {
    companion object {

        /**
         * Sample instance built from each section's own mock; clientActionLogger,
         * navigationDistanceBasedDenoise and poiDescriptionPage are not passed, so they stay null.
         */
        val mock = AppConfigCacheDto(
            isDeprecated = false,
            crowdsourcing = CrowdsourcingConfigCacheDto.mock,
            footprint = FootprintConfigCacheDto.Mock,
            clarity = ClarityConfigCacheDto.mock,
            tts = TtsConfigCacheDto.mock,
            grpc = GrpcConfigCacheDto.mock,
            navigationCamera = NavigationCameraConfigCacheDto.mock,
            geoLocation = GeoLocationConfigCacheDto.mock,
            navigationLocationEngine = NavigationLocationEngineConfig.mock,
            questionnaire = QuestionnaireConfigCacheDto.mock,
        )
    }
}
