/*
 * Serializable value holding a title and its ordered list of rule strings.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ServiceGuideNto(
    val title: String,
    val rules: List<String>
) : Serializable
