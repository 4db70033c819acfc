/*
 * Holds a composable lambda, run in an animated content scope, that shows the splash screen.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import splash3.SplashScreenRoute
import splash2.SplashScreen

/**
 * The route stack argument goes unused; SplashScreen gets no arguments.
 */
val SplashScreenLambda: @Composable AnimatedContentScope.(RouteStack<SplashScreenRoute>) -> Unit = {
    SplashScreen()
}
