package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializing fails at runtime unless every element of items is itself Serializable.
 */
@Keep
data class RidePreviewWelcomeItemNto(
    val items: List<Any>
) : Serializable
