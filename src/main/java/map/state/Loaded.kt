/*
 * Loadable state holding loaded data, exposed as the constructor value.
 */
package map.state

import androidx.compose.runtime.Stable

@Stable
data class Loaded<T>(override val data: T) : Loadable<T>()
