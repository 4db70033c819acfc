/*
 * Lays out the favorite screen as a full-size column below the status bar, holding a modal bottom
 * sheet that starts hidden. The sheet state feeds a BottomSheetNavigator. WithNavigation turns
 * that navigator into a controller, which NavHostContent uses to build the graph's routes. Every
 * sheet state change goes through HideSheetOnChange, which clears the graph's duplicate
 * confirmation.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import navigation.WithNavigation

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
class BottomSheetScreenContent(private val graph: FavoriteNavGraph) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With skipHalfExpanded, the sheet moves straight between hidden and fully expanded.
            val sheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmValueChange = HideSheetOnChange(graph),
                skipHalfExpanded = true
            )
            // remember keeps one navigator across recompositions, so sheet navigation state is not
            // rebuilt and lost each time.
            val navigationSheetState =
                remember { BottomSheetNavigator(sheetState) }
            WithNavigation(
                state = navigationSheetState,
                content = { NavHostContent(graph)(it) }
            )
        }
    }
}
