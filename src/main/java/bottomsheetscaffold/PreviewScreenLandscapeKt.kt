/*
 * Lays out a landscape preview screen as a row of two panes of equal width inside an outer box.
 * The first pane holds a compass button at its top and a back-content control at its bottom. The
 * second pane stacks a top bar, a bottom sheet of routes and maneuvers, and a start button in one
 * box. The view model arrives as a provider lambda, and each click handler is a method reference
 * bound to the instance that provider returns while the composable runs.
 */
package bottomsheetscaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlinx.collections.immutable.ImmutableList
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.navigation.ui.NavigationRouteSelectorUiModel
import app.navigation.ui.PreviewSearchBarsUiModel
import app.resources.compose.stringResource
import app.route.PreviewBottomSheet
import app.route.PreviewBottomSheetBackContent
import app.route.PreviewTopBarContent
import app.shapes.CalbevanTheme
import app.size.ButtonContent
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.tracking.ManeuverUiModel
import font.FontWeight2
import font.CalbevanDivider
import compass.CompassFab

/**
 * The caller's modifier reaches only the outer box, so sizing set by the caller applies to the
 * whole screen while the row and panes build their own modifiers.
 */
@Composable
public fun PreviewScreenLandscape(
    previewViewModel: () -> PreviewViewModel,
    searchBarsUiModel: PreviewSearchBarsUiModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    navigationRoutes: ImmutableList<NavigationRouteSelectorUiModel>,
    maneuvers: ImmutableList<ManeuverUiModel>,
    showSheet: Boolean,
    sheetOpen: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Two equal halves: the map controls on the left, the route panel on the right
        Row(modifier = Modifier.fillMaxSize()) {
            // With both children weighted 1f the row splits its width evenly, so 800 px gives each
            // pane 400 px; this is the pane placed at the row's start.
            Box(modifier = Modifier.weight(1f)) {
                // Only this pane is padded below the status bar, while the second pane fills up to
                // the top edge.
                previewScreenLandscapeRightContent(
                    previewViewModel,
                    Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.statusBars),
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                previewScreenLandscapeLeftContent(
                    previewViewModel,
                    sheetOpen,
                    searchBarsUiModel,
                    bottomSheetScaffoldState,
                    showSheet,
                    navigationRoutes,
                    maneuvers,
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
public fun previewScreenLandscapeLeftContent(
    previewViewModel: () -> PreviewViewModel,
    sheetOpen: Boolean,
    searchBarsUiModel: PreviewSearchBarsUiModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    showSheet: Boolean,
    navigationRoutes: ImmutableList<NavigationRouteSelectorUiModel>,
    maneuvers: ImmutableList<ManeuverUiModel>,
    modifier: Modifier = Modifier,
) {
    // Children of a Box draw in declaration order, so the top bar draws first, then the sheet,
    // then the start column above both.
    Box(modifier = modifier) {
        // Arguments are positional, so their order must match the callee's parameter order; each
        // of the four handlers calls the provider once to get its receiver.
        PreviewTopBarContent(
            sheetOpen,
            searchBarsUiModel,
            Modifier
                .align(Alignment.TopCenter)
                .clip(CalbevanTheme.shapes.bottomRound20),
            previewViewModel()::backClicked,
            previewViewModel()::switchOriginAndDestinationClicked,
            previewViewModel()::originClicked,
            previewViewModel()::destinationClicked,
        ) { }
        // Anchored at bottom centre, the same anchor as the start column declared after it, so
        // that column draws over the sheet where the two meet.
        PreviewBottomSheet(
            bottomSheetScaffoldState,
            showSheet,
            navigationRoutes,
            maneuvers,
            Modifier.align(Alignment.BottomCenter),
            previewViewModel()::routeClicked,
        ) { }
        // Start button pinned to the bottom, above the bottom sheet
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(CalbevanTheme.colors.surface.primary)
                .fillMaxWidth(),
        ) {
            CalbevanDivider(FontWeight2.Regular, Modifier.fillMaxWidth())
            // Padding comes before fillMaxWidth, so the button fills the width left inside the p16
            // inset on each side.
            CalbevanButton(
                modifier = Modifier
                    .padding(horizontal = CalbevanTheme.paddings.p16, vertical = CalbevanTheme.paddings.p16)
                    .fillMaxWidth(),
                type = ButtonType.Brand,
                size = SizeLevel.Large,
                state = ButtonState.EnabledState,
                buttonContent = ButtonIconStyle.PillIconStyle(
                    stringResource(BellazaStrings.bellaza_start),
                    ButtonContent.LeadingIconContent(BellazaIcons.ic_bellaza_location_up),
                    CalbevanTheme.colors.content.onAccent,
                ),
                onClick = previewViewModel()::startClicked,
            )
        }
    }
}

@Composable
public fun previewScreenLandscapeRightContent(
    previewViewModel: () -> PreviewViewModel,
    modifier: Modifier = Modifier,
) {
    // The modifier passed in already carries fillMaxSize and the status-bar inset, which gives the
    // column a full height for the spacer to share out.
    Column(modifier = modifier) {
        CompassFab(
            Modifier.padding(vertical = CalbevanTheme.paddings.p8, horizontal = CalbevanTheme.paddings.p16),
        )
        // Takes all the height the compass leaves, pushing the back content to the bottom; without
        // it, both children would sit at the top.
        Spacer(Modifier.weight(1f))
        PreviewBottomSheetBackContent(onSettingFabClicked = previewViewModel()::settingFabClicked)
    }
}
