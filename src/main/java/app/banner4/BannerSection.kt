package app.banner4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import app.banner2.BannerPlacement

/**
 * Kotlin form of BannerSection.java (the decompiled copy stays out of the build).
 */
@Immutable
interface BannerSection {
    @Composable
    fun Content(placement: BannerPlacement, modifier: Modifier)
}
