/*
 * Serializable Payload2 holding an optional absolute Long and an optional list of Longs.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cab.sollafen.ripple.core.Arrival")
public data class Arrival (
        val absoluteArriveAt: Long? = null,
        val rangeArriveAt: List<Long>? = null
) : Payload2
