package app.activation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import app.ride.payment.RideScreen

/**
 * Kotlin form of PromotionBanner.java (the decompiled copy stays out of the build).
 */
@Immutable
interface PromotionBanner {
    @Composable
    fun Content(screen: RideScreen, modifier: Modifier)
}
