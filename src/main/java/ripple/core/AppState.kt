/*
 * App lifecycle states carried by tracked events.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values encode as their lowercase serial names, such as OPENED as opened.
 */
@Serializable
enum class AppState {
    @SerialName("opened") OPENED,
    @SerialName("foregrounded") FOREGROUNDED,
    @SerialName("backgrounded") BACKGROUNDED,
    @SerialName("closed") CLOSED,
}
