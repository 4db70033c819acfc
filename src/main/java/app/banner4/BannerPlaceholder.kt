package app.banner4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import app.banner2.BannerPlacement

/**
 * Draws the banners of one placement. Kotlin form of BannerPlaceholder.java, whose composable
 * carries the composer and changed flags as its last two parameters; BannerModel there stands for
 * the placement.
 */
@Immutable
interface BannerPlaceholder {
    @Composable
    fun Content(
        placement: BannerPlacement,
        modifier: Modifier,
    )
}
