/*
 * Lays out a route preview as a bottom-sheet scaffold: the sheet holds the route selector and
 * maneuver list, and the caller's composable is drawn in the body area behind it. The caller owns
 * the scaffold state, so it drives and reads the sheet's expansion from outside. isExpanded only
 * decides whether the sheet content shows the route selector.
 */
package app.route

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.tracking.ManeuverUiModel
import app.action.ignoreNextModifiers
import app.navigation.ui.NavigationRouteSelectorUiModel
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun PreviewBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isExpanded: Boolean,
    navigationRoutes: ImmutableList<NavigationRouteSelectorUiModel>,
    maneuvers: ImmutableList<ManeuverUiModel>,
    modifier: Modifier = Modifier,
    onRouteClicked: (NavigationRouteSelectorUiModel) -> Unit,
    topOfBottomSheetContent : @Composable () -> Unit
) {
    // The body background is transparent, so whatever sits beneath this composable shows through,
    // and only the sheet gets the themed surface color. When collapsed, the sheet peeks 184 dp.
    BottomSheetScaffold(
        sheetContent = {
            PreviewBottomSheetContent(
                showRouteSelector = isExpanded,
                navigationRoutes = navigationRoutes,
                maneuvers = maneuvers,
                onRouteClicked = onRouteClicked,
            )
        },
        modifier = modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .ignoreNextModifiers(),
        scaffoldState = bottomSheetScaffoldState,
        sheetShape = AppTheme.shapes.topRound20,
        sheetBackgroundColor = AppTheme.colors.surface.primary,
        sheetContentColor = Color.Transparent,
        sheetPeekHeight = 184.dp,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
    ) {
        // The scaffold's bottom padding keeps the caller's content clear of the peeking sheet.
        Box(
            modifier = Modifier.padding(bottom = it.calculateBottomPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            topOfBottomSheetContent()
        }
    }
}
