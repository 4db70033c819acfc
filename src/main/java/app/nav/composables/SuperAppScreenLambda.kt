/*
 * Holds a composable lambda, run in an animated content scope, that shows the super app screen.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import superapp.route.SuperAppScreenRoute
import superapp.screen.SuperAppScreen

/**
 * The route stack argument goes unused; SuperAppScreen gets no arguments.
 */
val SuperAppScreenLambda: @Composable AnimatedContentScope.(RouteStack<SuperAppScreenRoute>) -> Unit = {
    SuperAppScreen()
}
