/*
 * Binds the inbox route to the inbox messages list screen, which is composed without any route
 * data.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import inbox2.InboxMessagesScreen
import navigation2.InboxScreenRoute

internal object InboxMessagesScreenContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<InboxScreenRoute>,
    ) {
        InboxMessagesScreen()
    }
}
