/*
 * Renders SollafenScreensListScreen as a destination's content; the object implements a composable
 * function type whose receiver becomes invoke's first parameter, and neither input is read.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.ScreensListDestination
import navargs.ArgumentHolder
import screenslist.SollafenScreensListScreen

internal object ScreensListContent :
    @Composable AnimatedContentScope.(ArgumentHolder<ScreensListDestination>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<ScreensListDestination>
    ) {
        SollafenScreensListScreen()
    }
}
