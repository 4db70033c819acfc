/*
 * Serializable transfer object with a nullable title and description, plus a mock where both are
 * null.
 */
package app.api.mapper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.staticresource.BulletPointDto")
data class BulletPointDto(val title: String?, val description: String?) {
    companion object {
        val mock = BulletPointDto(title = null, description = null)
    }
}
