/*
 * Renders TicketScreen for a TicketDestination; the screen is parameterless, so the argument
 * holder and animation scope passed to invoke are ignored.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import destinations.TicketDestination
import navargs.ArgumentHolder
import ticket.TicketScreen

internal object TicketContent : @Composable AnimatedContentScope.(ArgumentHolder<TicketDestination>) -> Unit {
    @Composable
    override fun invoke(screen: AnimatedContentScope, it: ArgumentHolder<TicketDestination>) {
        TicketScreen()
    }
}
