/*
 * A Compose-stable, serializable value that exposes its content as one string.
 */
package app.profile2

import androidx.compose.runtime.Stable
import java.io.Serializable

@Stable
interface KeyValue : Serializable {
    val value: String
}
