/*
 * Describes the cached app configuration as a kotlinx.serialization data class. Only isDeprecated
 * and crowdsourcing are required, and every other section defaults to null, so a payload that
 * leaves a section out still decodes.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppConfigCacheDto(

    @SerialName("isDeprecated")
    val isDeprecated: Boolean,

    val crowdsourcing: CrowdsourcingConfigCacheDto,

    val footprint: FootprintConfigCacheDto? = null,

    val clarity: ClarityConfigCacheDto? = null,

    val tts: TtsConfigCacheDto? = null,

    val grpc: Grpc? = null,

    val navigationCamera: NavigationCamera? = null,

    val geoLocation: GeoLocationConfigCacheDto? = null,

    val navigationLocationEngine: NavigationLocationEngine? = null,

    val questionnaire: QuestionnaireConfigCacheDto? = null,

    val clientActionLogger: ClientActionLoggerConfigCacheDto? = null,

    val navigationDistanceBasedDenoise: NavigationDistanceBasedDenoise? = null,

    val poiDescriptionPage: PoiDescriptionPageConfigCacheDto? = null,
) {
    companion object {
        /**
         * Built from each section's own mock. clientActionLogger, navigationDistanceBasedDenoise
         * and poiDescriptionPage are not passed here, so they stay at their null defaults.
         */
        val mock = AppConfigCacheDto(
            isDeprecated = false,
            crowdsourcing = CrowdsourcingConfigCacheDto.mock,
            footprint = FootprintConfigCacheDto.mock,
            clarity = ClarityConfigCacheDto.mock,
            tts = TtsConfigCacheDto.mock,
            grpc = Grpc.mock,
            navigationCamera = NavigationCamera.mock,
            geoLocation = GeoLocationConfigCacheDto.mock,
            navigationLocationEngine = NavigationLocationEngine.mock,
            questionnaire = QuestionnaireConfigCacheDto.mock,
        )
    }
}
