/*
 * Hosts ComponentPreviewNavigation as the content of a ComponentPreviewDestination.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import componentpreview.ComponentPreviewNavigation
import destinations.ComponentPreviewDestination
import navargs.ArgumentHolder

internal object ComponentPreviewContent :
    @Composable AnimatedContentScope.(ArgumentHolder<ComponentPreviewDestination>) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: ArgumentHolder<ComponentPreviewDestination>
    ) {
        ComponentPreviewNavigation()
    }
}
