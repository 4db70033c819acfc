/*
 * Serializable cached form of the POI description page settings, holding only an enable flag, with
 * a disabled instance kept as a companion value.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.PoiDescriptionPageConfigCacheDto")
internal data class PoiDescriptionPageConfigCacheDto(
    @SerialName("enable")
    val enable: Boolean,
) {

    companion object {

        val mock = PoiDescriptionPageConfigCacheDto(enable = false)
    }
}
