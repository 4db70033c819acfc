/*
 * Holds the analytics settings that Gson maps from JSON, with one nested object per analytics
 * service. Each service has an enable flag and may carry an optional key or token. The Embrace and
 * AdTrace sections are nullable types, so the code can hold a config without them. The companion
 * default supplies a complete value with all four services enabled.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class AnalyticsAppConfigDto(
    @SerializedName("webEngage")
    val webEngage: WebEngageAppConfig,
    @SerializedName("appMetrica")
    val appMetrica: AppMetricaAppConfig,
    @SerializedName("embrace")
    val embrace: EmbraceConfig?,
    @SerializedName("adtrace")
    val adtrace: AdTraceConfig?,
) {
    /**
     * forcedSync is a nullable Boolean, so null is a third state beside true and false.
     */
    data class WebEngageAppConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("licenseKey")
        val licenseKey: String?,
        @SerializedName("forcedSync")
        val forcedSync: Boolean?,
    )

    data class AppMetricaAppConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("apiKey")
        val apiKey: String?,
    )

    data class EmbraceConfig(
        @SerializedName("enable")
        val enable: Boolean,
    )

    /**
     * The null default for appToken applies when this is built in Kotlin, for example in the
     * companion default below.
     */
    data class AdTraceConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("appToken")
        val appToken: String? = null,
    )

    companion object {
        /**
         * AppMetrica gets no apiKey and AdTrace no appToken here, so both of those fields are
         * null.
         */
        val default: AnalyticsAppConfigDto = AnalyticsAppConfigDto(
            webEngage = AnalyticsAppConfigDto.WebEngageAppConfig(
                enable = true,
                licenseKey = "YOUR_WEBENGAGE_LICENSE_KEY",
                forcedSync = false,
            ),
            appMetrica = AnalyticsAppConfigDto.AppMetricaAppConfig(
                enable = true,
                apiKey = null,
            ),
            embrace = AnalyticsAppConfigDto.EmbraceConfig(
                enable = true,
            ),
            adtrace = AnalyticsAppConfigDto.AdTraceConfig(
                enable = true,
            ),
        )
    }
}
