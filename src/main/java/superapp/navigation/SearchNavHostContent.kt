/*
 * Hosts the inner search graph. invoke builds an animated nav host on the controller from
 * LocalNavigation, with status-bar padding, starting at the recommendations route. The companion's
 * addNavGraph registers that one destination. The callbacks flow from the constructor through
 * addNavGraph into the destination's content. The start route and the registered route must stay
 * equal, since a start destination has to exist in the graph.
 */
package superapp.navigation

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import app.theme2.LocalNavigation
import compose.extension.SollafenAnimatedNavHost

internal class SearchNavHostContent(
    private val onBackPressed: () -> Unit,
    private val onLocationSelectorClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SollafenAnimatedNavHost(
            modifier = Modifier.statusBarsPadding(),
            navController = LocalNavigation.current,
            startDestination = SuperApp.NestedSearchNavGraph.Recommendations.invoke(),
            builder = { addNavGraph(onBackPressed, onLocationSelectorClick, this) },
        )
    }

    companion object {
        /**
         * This lives in the companion and takes every input as a parameter, so it needs no
         * instance and can add the destination to any builder.
         */
        fun addNavGraph(
            onBackPressed: () -> Unit,
            onLocationSelectorClick: () -> Unit,
            navGraphBuilder: NavGraphBuilder,
        ) {
            navGraphBuilder.composable(
                route = SuperApp.NestedSearchNavGraph.Recommendations.invoke(),
            ) {
                SearchRecommendationsContent(
                    onBackPressed = onBackPressed,
                    onLocationSelectorClick = onLocationSelectorClick,
                ).invoke()
            }
        }
    }
}
