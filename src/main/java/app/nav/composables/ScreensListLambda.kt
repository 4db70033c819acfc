/*
 * Shows SollafenScreensListScreen for a SollafenScreensListScreenRoute entry. The function uses an
 * expression body, so it returns whatever that call returns.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.passenger.screens.SollafenScreensListScreen
import navigation2.SollafenScreensListScreenRoute

@Composable
fun AnimatedContentScope.ScreensListLambda(route: RouteStack<SollafenScreensListScreenRoute>) =
    SollafenScreensListScreen()
