package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import homedestinations.HomeArgs
import homegraph.HomeNavGraph
import navargs.ScreenArgs

// Content of the home destination: hosts the home navigation graph.
internal val homeScreenContent: @Composable AnimatedContentScope.(ScreenArgs<HomeArgs>) -> Unit = {
    HomeNavGraph()
}
