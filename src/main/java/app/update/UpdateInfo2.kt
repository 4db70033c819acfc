/*
 * A serializable pair of the previous and new app versions.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The given serial name replaces the class name in encoded form.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.UpdateInfo")
data class UpdateInfo2(
    val previousVersion: String,
    val newVersion: String,
) {
    /**
     * Prints as UpdateInfo.
     */
    override fun toString(): String =
        "UpdateInfo(previousVersion=$previousVersion, newVersion=$newVersion)"
}
