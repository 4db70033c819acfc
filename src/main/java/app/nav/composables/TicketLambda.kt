/*
 * Shows TicketScreen as the content of a SupportScreenRoute entry, inside the caller's
 * AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.sollania.ui.TicketScreen
import navigation2.SupportScreenRoute

@Composable
fun AnimatedContentScope.TicketLambda(route: RouteStack<SupportScreenRoute>) {
    TicketScreen()
}
