/*
 * Registers the search route on the outer graph. Its content opens an inner nav host, and the two
 * callbacks from this builder's caller are forwarded to it unchanged.
 */
package superapp.navigation

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import navigation.WithNavigation

internal fun NavGraphBuilder.superAppSearchNavGraph(
    onBackPressed: () -> Unit,
    onLocationSelectorClick: () -> Unit,
) {
    composable(
        route = SuperApp.NestedSearchNavGraph.Search.invoke(),
    ) {
        WithNavigation {
            // This object holds only the two callbacks and no state of its own.
            SearchNavHostContent(
                onBackPressed = onBackPressed,
                onLocationSelectorClick = onLocationSelectorClick
            ).invoke()
        }
    }
}
