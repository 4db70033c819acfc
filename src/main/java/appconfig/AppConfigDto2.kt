/*
 * Describes the app configuration payload as a kotlinx.serialization data class, with each
 * feature's settings under its own fixed JSON key. When decoding, any optional section that is
 * missing is filled from that section type's default instance. The companion holds one fixed
 * instance built from the sections' mock values.
 */
package appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces the Kotlin name in the serial descriptor. Decoding fails on
 * input missing isDeprecated or crowdsourcing, which have no default, while a missing footprint or
 * serverTime becomes null.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.AppConfigDto")
data class AppConfigDto2(
    @SerialName("isDeprecated")
    val isDeprecated: Boolean,
    @SerialName("crowdsourcing")
    val crowdsourcing: CrowdsourcingConfigDto,
    @SerialName("footprint")
    val footprint: FootprintConfigDto? = null,
    @SerialName("clarity")
    val clarity: Clarity = Clarity.default,
    @SerialName("tts")
    val tts: TtsConfigDto = TtsConfigDto.default,
    @SerialName("grpc")
    val grpc: Grpc = Grpc.default,
    @SerialName("navigationCamera")
    val navigationCamera: NavigationCamera = NavigationCamera.default,
    @SerialName("geoLocation")
    val geoLocation: GeoLocationConfigDto =  GeoLocationConfigDto.default,
    @SerialName("navigationLocationEngine")
    val navigationLocationEngine: NavigationLocationEngine = NavigationLocationEngine.default,
    @SerialName("questionnaire")
    val questionnaire: QuestionnaireConfigDto = QuestionnaireConfigDto.Default,
    @SerialName("clientActionLogger")
    val clientActionLogger: ClientActionLoggerConfigDto = ClientActionLoggerConfigDto.Default,
    @SerialName("navigationDistanceBasedDenoise")
    val navigationDistanceBasedDenoise: NavigationDistanceBasedDenoise = NavigationDistanceBasedDenoise.default,
    @SerialName("poiDescriptionPage")
    val poiDescriptionPage: PoiDescriptionPage = PoiDescriptionPage.default,
    @SerialName("serverTime")
    val serverTime: String? = null,
) {
    companion object {
        /**
         * The sections not passed here, such as clarity, geoLocation and
         * navigationDistanceBasedDenoise, keep their defaults, and serverTime stays null.
         */
        val mock = AppConfigDto2(
            isDeprecated = false,
            crowdsourcing = CrowdsourcingConfigDto.Mock,
            footprint = FootprintConfigDto.mock,
            tts = TtsConfigDto.mock,
            grpc = Grpc.mock,
            navigationCamera = NavigationCamera.mock,
            navigationLocationEngine = NavigationLocationEngine.mock,
            questionnaire = QuestionnaireConfigDto.Mock,
            clientActionLogger = ClientActionLoggerConfigDto.Mock,
            poiDescriptionPage = PoiDescriptionPage.mock,
        )
    }
}
