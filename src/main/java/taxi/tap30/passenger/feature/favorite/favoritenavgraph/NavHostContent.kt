package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.theme2.LocalNavigation
import compose.extension.SollafenAnimatedNavHost

class NavHostContent(private val graph: FavoriteNavGraph) {
    /**
     * The start route comes from navArgs.favoriteDestination through graph.routeFor, and is
     * recomputed on each composition.
     */
    @Composable
    operator fun invoke(p1: NavHostController) {
        // The host uses the shared navigation controller; the graph content navigates with p1.
        SollafenAnimatedNavHost(
            LocalNavigation.current,
            graph.routeFor(graph.navArgs.favoriteDestination),
            builder = NewFlowNavContent(graph, p1)
        )
    }
}
