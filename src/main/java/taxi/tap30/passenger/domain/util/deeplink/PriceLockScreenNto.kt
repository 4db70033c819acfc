package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Coordinates are Long, not Double, so a fractional degree cannot be stored directly.
 * startDestination defaults to price_lock_onboarding.
 */
@Keep
data class PriceLockScreenNto(
    val originLat: Long,
    val originLng: Long,
    val originShortAddress: String = "",
    val originLocalAddress: String = "",
    val destinationLat: Long,
    val destinationLng: Long,
    val destinationShortAddress: String = "",
    val destinationLocalAddress: String = "",
    val startDestination: String = "price_lock_onboarding",
    val fromPreview: Boolean = false
) : Serializable
