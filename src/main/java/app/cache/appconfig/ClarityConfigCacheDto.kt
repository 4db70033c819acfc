/*
 * Serializable cached form of the Clarity settings: an on/off flag and an optional project id,
 * with a disabled companion instance that carries no project id.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.ClarityConfigCacheDto")
internal data class ClarityConfigCacheDto(
    @SerialName("enable")
    val enable: Boolean,
    @SerialName("projectId")
    val projectId: String?
) {

    companion object {

        val mock = ClarityConfigCacheDto(
            enable = false,
            projectId = null
        )
    }
}
