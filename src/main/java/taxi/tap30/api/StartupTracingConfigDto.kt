/*
 * Gson-mapped tracing config with an enable flag and an optional float sample rate.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class StartupTracingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,

    @SerializedName("sampleRate")
    val sampleRate: Float? = null
)
