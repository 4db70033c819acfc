/*
 * Serializable cached form of the out-ride crowdsourcing settings, holding a redirect URL and a
 * cookie URL under fixed serial keys, with a ready-made companion instance whose URLs are empty.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.OutRideCrowdsourcingConfigCacheDto")
internal data class OutRideCrowdsourcingConfigCacheDto(
    @SerialName("redirectUrl")
    val redirectUrl: String,
    @SerialName("cookieUrl")
    val cookieUrl: String
) {

    companion object {

        val mock = OutRideCrowdsourcingConfigCacheDto(
            redirectUrl = "",
            cookieUrl = ""
        )
    }
}
