/*
 * Holds an optional hint and a service mode action; @Keep shields it from code shrinking.
 */
package superApp

import androidx.annotation.Keep
import app.state3.ServiceMode

@Keep
data class BlockState(
    val hint: String?,
    val action: ServiceMode,
)
