/*
 * Shows the details screen for the message whose id comes from the typed route argument. The
 * animation scope is not used.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import inboxdetails.InboxMessageDetailsScreen
import menuroute.InboxMessageDetailsRoute
import navargs.ArgumentHolder

object InboxMessageDetailsContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<InboxMessageDetailsRoute>
    ) {
        InboxMessageDetailsScreen(argument.argument.messageId)
    }
}
