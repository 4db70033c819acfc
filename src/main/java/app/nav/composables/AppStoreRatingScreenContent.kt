package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.args.AppStoreRatingArgs
import appstorerating.AppStoreRatingScreen

internal object AppStoreRatingScreenContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        routeStack: RouteStack<AppStoreRatingArgs>,
    ) {
        // AppStoreRatingArgs is not read here; the rating screen is composed without any
        // arguments.
        AppStoreRatingScreen()
    }
}
