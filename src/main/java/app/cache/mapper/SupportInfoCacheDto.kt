/*
 * Cache DTO for support contact details, with both fields null by default.
 */
package app.cache.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.staticresouce.SupportInfoCacheDto")
data class SupportInfoCacheDto(
    val number: String? = null,
    val email: String? = null,
) {
    companion object {
        /**
         * mock has both number and email set to null.
         */
        val mock = SupportInfoCacheDto()
    }
}
