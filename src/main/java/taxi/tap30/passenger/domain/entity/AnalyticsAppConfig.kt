package taxi.tap30.passenger.domain.entity

/**
 * Which analytics tools the app starts and with what keys. embrace and adtrace may be absent, and
 * an absent one is not started.
 */
data class AnalyticsAppConfig(
    val webEngage: WebEngageAppConfig,
    val appMetrica: AppMetricaAppConfig,
    val embrace: EmbraceConfig?,
    val adtrace: AdTraceConfig?,
) {
    data class WebEngageAppConfig(
        val enable: Boolean,
        val licenseKey: String?,
        val forcedSync: Boolean?,
    )

    data class AppMetricaAppConfig(
        val enable: Boolean,
        val apiKey: String?,
    )

    data class EmbraceConfig(
        val enable: Boolean,
    )

    data class AdTraceConfig(
        val enable: Boolean,
        val appToken: String? = null,
    )

    companion object {
        /**
         * Used when the server sends no analytics section: the same values as
         * AnalyticsAppConfigDto.default.
         */
        val default: AnalyticsAppConfig = AnalyticsAppConfigDto.default.let { dto ->
            AnalyticsAppConfig(
                webEngage = WebEngageAppConfig(
                    enable = dto.webEngage.enable,
                    licenseKey = dto.webEngage.licenseKey,
                    forcedSync = dto.webEngage.forcedSync,
                ),
                appMetrica = AppMetricaAppConfig(
                    enable = dto.appMetrica.enable,
                    apiKey = dto.appMetrica.apiKey,
                ),
                embrace = dto.embrace?.let { EmbraceConfig(enable = it.enable) },
                adtrace = dto.adtrace?.let { AdTraceConfig(enable = it.enable, appToken = it.appToken) },
            )
        }
    }
}
