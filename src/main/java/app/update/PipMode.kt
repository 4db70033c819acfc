/*
 * Serializable two-state on/off enum, encoded under a fixed serial name.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.PipMode")
enum class PipMode {
    PIP_MODE_OFF,
    PIP_MODE_ON
}
