package app.subscription

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What the price-lock (PriceLock) onboarding opens with: the origin and first destination of the ride
 * being previewed, or nothing when it is opened from the menu.
 */
@Keep
data class PriceLockParams(
    val fromPreviewPage: Boolean = false,
    val originLat: Double = 0.0,
    val originLng: Double = 0.0,
    val originName: String = "",
    val originDescription: String = "",
    val destinationLat: Double = 0.0,
    val destinationLng: Double = 0.0,
    val destinationName: String = "",
    val destinationDescription: String = "",
) : Serializable
