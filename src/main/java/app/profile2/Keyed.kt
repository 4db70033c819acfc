/*
 * Lets a Compose-stable type expose a KeyValue as its key.
 */
package app.profile2

import androidx.compose.runtime.Stable

@Stable
interface Keyed {

    val key: KeyValue
}
