/*
 * Composes the details screen for one inbox message, chosen by the message id carried in the route
 * argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import inbox.details.screen.InboxMessageDetailsScreen
import navigation2.InboxMessageDetailsArgs

internal object InboxMessageDetailsScreenContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<InboxMessageDetailsArgs>,
    ) {
        // The id is read from the current route argument at each composition, so a new argument
        // shows that message.
        InboxMessageDetailsScreen(routeStack.argument.messageId)
    }
}
