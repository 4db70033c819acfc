/*
 * Picks the bottom sheet shown in an animated content slot: the peyk favorite form when showSheet
 * is true, and the map search sheet otherwise. The caller owns sheetState and onConfirmState.
 * Dismissing the form hands sheetState and false to setBooleanState. The search sheet's confirm
 * action comes from onConfirmState through readFunctionState each time this composes.
 */
package app.favorite.addfavorite

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalrerex.cartographer.LatLng
import compose.screens.AddPeykFavoriteBottomSheet
import compose.screens.AddPeykFavoriteViewModel
import feature.favorite.map.SearchBottomSheet

private class SearchMapPageContent(
    private val context: Context,
    private val addFavoriteViewModel: AddFavoriteViewModel,
    private val addPeykFavoriteViewModel: AddPeykFavoriteViewModel,
    private val onSubmitted: () -> Unit,
    private val query: String,
    private val onLatLngSelected: (LatLng) -> Unit,
    private val getLatLng: () -> LatLng,
    private val onLatLngChanged: (LatLng) -> Unit,
    private val sheetState: MutableState<Boolean>,
    private val onConfirmState: MutableState<() -> Unit>
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, showSheet: Boolean) {
        if (showSheet) {
            AddPeykFavoriteBottomSheet(
                context = context,
                viewModel = addFavoriteViewModel,
                addPeykFavoriteViewModel = addPeykFavoriteViewModel,
                onSubmitted = onSubmitted,
                onDismiss = { setBooleanState(sheetState, false) }
            )
        } else {
            SearchBottomSheet(
                query = query,
                onSearchClick = { onLatLngSelected(getLatLng()) },
                onAddressChanged = { onLatLngChanged(getLatLng()) },
                onConfirmLocation = readFunctionState(onConfirmState)
            )
        }
    }
}
