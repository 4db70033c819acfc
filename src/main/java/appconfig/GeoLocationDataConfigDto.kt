/*
 * Serializable collection setting for one data source, with a flag and an interval in
 * milliseconds.
 */
package appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.GeoLocationDataConfigDto")
data class GeoLocationDataConfigDto(
    val enable: Boolean? = null,
    val intervalMs: Long? = null,
) {
    companion object {
        /**
         * Turns collection on, with a 5,000 ms interval.
         */
        val default = GeoLocationDataConfigDto(enable = true, intervalMs = 5_000)
    }
}
