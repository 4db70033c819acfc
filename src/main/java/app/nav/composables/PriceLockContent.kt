/*
 * Renders PriceLockScreen for a PackageValue destination, handing the screen only the argument's
 * data field.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.PackageValue
import navargs.ArgumentHolder
import pricelock.PriceLockScreen

internal object PriceLockContent :
    @Composable AnimatedContentScope.(ArgumentHolder<PackageValue>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<PackageValue>
    ) {
        // The AnimatedContentScope is not used; only data reaches the screen.
        PriceLockScreen(it.argument.data)
    }
}
