/*
 * Entry point for the inbox messages destination: it shows the message list screen and ignores
 * both the animation scope and the route argument.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import inbox.InboxMessagesScreen
import menuroute.InboxMessagesRoute
import navargs.ArgumentHolder

object InboxMessagesContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<InboxMessagesRoute>
    ) {
        InboxMessagesScreen()
    }
}
