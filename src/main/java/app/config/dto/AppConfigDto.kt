/*
 * Models the application configuration as kotlinx.serialization decodes it, with one property per
 * top-level section and each nested section handled by its own DTO type. Most sections fall back
 * to their type's default, so a payload can leave them out. The companion supplies a ready-built
 * instance made from the sections' mock and default values.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isDeprecated and crowdsourcing have no default, so a payload missing either fails to
 * decode. Footprint and serverTime become null when absent, and every other section falls back to
 * its type's default value. This class keeps serverTime as a plain string and does not parse it.
 */
@Serializable
data class AppConfigDto(
    @SerialName("isDeprecated")
    val isDeprecated: Boolean,
    @SerialName("crowdsourcing")
    val crowdsourcing: CrowdsourcingConfigDto,
    @SerialName("footprint")
    val footprint: FootprintConfigDto? = null,
    @SerialName("clarity")
    val clarity: ClarityConfigDto2 = ClarityConfigDto2.default,
    @SerialName("tts")
    val tts: TtsConfigDto = TtsConfigDto.default,
    @SerialName("grpc")
    val grpc: GrpcConfigDto = GrpcConfigDto.default,
    @SerialName("navigationCamera")
    val navigationCamera: NavigationCameraConfigDto = NavigationCameraConfigDto.default,
    @SerialName("geoLocation")
    val geoLocation: GeoLocationConfigDto = GeoLocationConfigDto.default,
    @SerialName("navigationLocationEngine")
    val navigationLocationEngine: NavigationLocationEngineConfigDto = NavigationLocationEngineConfigDto.default,
    @SerialName("questionnaire")
    val questionnaire: QuestionnaireConfigDto = QuestionnaireConfigDto.default,
    @SerialName("clientActionLogger")
    val clientActionLogger: ClientActionLoggerConfigDto = ClientActionLoggerConfigDto.default,
    @SerialName("navigationDistanceBasedDenoise")
    val navigationDistanceBasedDenoise: NavigationDistanceBasedDenoiseConfigDto = NavigationDistanceBasedDenoiseConfigDto.Default,
    @SerialName("poiDescriptionPage")
    val poiDescriptionPage: PoiDescriptionPageConfigDto = PoiDescriptionPageConfigDto.default,
    @SerialName("serverTime")
    val serverTime: String? = null,
) {
    companion object {
        /**
         * Uses the mock of most sections but the default for clarity, geoLocation and
         * navigationDistanceBasedDenoise. It sets footprint to its mock and leaves serverTime
         * null.
         */
        val mock = AppConfigDto(
            isDeprecated = false,
            crowdsourcing = CrowdsourcingConfigDto.mock,
            footprint = FootprintConfigDto.mock,
            clarity = ClarityConfigDto2.default,
            tts = TtsConfigDto.mock,
            grpc = GrpcConfigDto.mock,
            navigationCamera = NavigationCameraConfigDto.mock,
            geoLocation = GeoLocationConfigDto.default,
            navigationLocationEngine = NavigationLocationEngineConfigDto.mock,
            questionnaire = QuestionnaireConfigDto.mock,
            clientActionLogger = ClientActionLoggerConfigDto.mock,
            navigationDistanceBasedDenoise = NavigationDistanceBasedDenoiseConfigDto.Default,
            poiDescriptionPage = PoiDescriptionPageConfigDto.mock,
            serverTime = null,
        )
    }
}
