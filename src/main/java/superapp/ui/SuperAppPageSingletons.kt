/*
 * Holds one fixed composable lambda that draws SuperAppPage with a loaded but empty "services"
 * grid, an empty order-page state, zero padding, no bottom sheet, no login and no loading, with
 * every callback a no-op, so the page renders without live data or handlers.
 */
package superapp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import grid.ExpandedGrid
import kotlinx.collections.immutable.persistentListOf
import loadable.EmptyState
import loadable.LoadedState

internal object SuperAppPageSingletons {
    /**
     * The list state is remembered inside the lambda, so it is kept across recompositions of the
     * same call site; onEditProfileClick is null while onTrackRide and onTabSelected are plain
     * false flags.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        val state = LoadedState(
            ExpandedGrid(
                id = "services",
                items = persistentListOf(),
            ),
        )
        val listState = rememberLazyListState()
        SuperAppPage(
            uiState = state,
            orderPageState = EmptyState,
            padding = 0,
            listState = listState,
            showBottomSheet = false,
            onClick = {},
            onSelectionUpdate = {},
            onDismissSuperAppItemClick = {},
            onCancelRideConfirm = {},
            onServiceCardClick = { _, _ -> },
            onOpenExternalApp = { _, _, _ -> },
            onOpenService = {},
            onTrackRide = false,
            onTabSelected = false,
            showLogin = false,
            isLoading = false,
            onEditProfileClick = null,
            onRetry = {},
            modifier = Modifier,
        )
    }
}
