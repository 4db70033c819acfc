/*
 * Fills the nav graph builder with either the new or the old favorite destinations, chosen by the
 * NewFavoriteFlow feature toggle.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles

class NewFlowNavContent(
    private val graph: FavoriteNavGraph,
    private val navHostController: NavHostController,
) :
    Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        // The toggle is read only when the builder runs, so flipping it changes the routes only
        // after the graph is built again.
        if (FeatureToggle.NewFavoriteFlow.enabled) {
            graph.newFavoriteNavGraph(builder, navHostController)
        } else {
            graph.oldFavoriteNavGraph(builder, navHostController)
        }
    }
}
