package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import request.RequestRoute as HomeArgs
import home.nav.HomeNavGraph
import app.compose.pair.RouteStack as ScreenArgs

// Content of the home destination: hosts the home navigation graph.
internal val homeScreenContent: @Composable AnimatedContentScope.(ScreenArgs<HomeArgs>) -> Unit = {
    HomeNavGraph()
}
