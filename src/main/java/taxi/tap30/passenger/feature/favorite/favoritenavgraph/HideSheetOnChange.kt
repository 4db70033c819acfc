/*
 * Sheet confirmation callback that resets the graph's duplicate confirmation flag on any change.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.compose.material.ModalBottomSheetValue

class HideSheetOnChange(private val graph: FavoriteNavGraph) :
    Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        graph.setDuplicateConfirmation(false)
        // Returning true accepts every transition, so the sheet is never blocked.
        return true
    }
}
