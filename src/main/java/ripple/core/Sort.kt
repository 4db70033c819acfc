/*
 * Serializable pairing of a key with a SortDirection, typed as Payload2; both fields are required
 * when decoding.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cab.sollafen.ripple.core.Sort")
data class Sort(
    val key: String,
    val value: SortDirection,
) : Payload2
