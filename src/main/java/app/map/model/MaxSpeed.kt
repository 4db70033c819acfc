/*
 * Serializable speed value whose JSON key unknown decodes into isUnknown.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaxSpeed(
    val speed: Int,
    @SerialName("unknown")
    val isUnknown: Boolean
)
