package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.args.FensaVexArgs
import fensavex.FensaVexScreen

internal object FensaVexScreenContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<FensaVexArgs>,
    ) {
        // FensaVexArgs is not read here; the rating screen is composed without any
        // arguments.
        FensaVexScreen()
    }
}
