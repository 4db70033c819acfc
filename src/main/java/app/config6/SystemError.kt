/*
 * Serializable record pairing a SystemErrorSection with a free-text message, under a fixed serial
 * name.
 */
package app.config6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.sollafen.core.presentation.model.SystemError")
data class SystemError(
    val section: SystemErrorSection,
    val message: String,
)
