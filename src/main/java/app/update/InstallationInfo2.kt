/*
 * Serializable holder of a version string, whose explicit serial name lacks the class's trailing 2
 * and is what encoded data carries.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.InstallationInfo")
data class InstallationInfo2(
    val version: String,
) {

    companion object {
        val mock = InstallationInfo2(
            version = ""
        )
    }
}
