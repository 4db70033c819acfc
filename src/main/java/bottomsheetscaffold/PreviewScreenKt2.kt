/*
 * Builds the portrait preview screen by stacking three layers in one Box: a top bar pinned to the
 * top center, a bottom sheet pinned to the bottom center, and a footer with a start button, also
 * at the bottom center. The footer is declared last, so it draws over the sheet's lower edge.
 * Visibility flags, scaffold state and the route and maneuver lists all come in from the caller.
 * Every click is forwarded to a method on the view model.
 */
package bottomsheetscaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * The view model arrives as a provider lambda, not an instance. Each callback below calls it
 * during composition and binds a method reference to whatever instance it returns at that moment.
 */
@Composable
fun PreviewScreenPortrait(
    previewViewModel: () -> PreviewViewModel,
    searchBarsUiModel: PreviewSearchBarsUiModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    navigationRoutes: c_2<NavigationRouteSelectorUiModel>,
    maneuvers: c_2<ManeuverUiModel>,
    isBottomSheetVisible: Boolean,
    isTopBarVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Shown or hidden through isTopBarVisible. The trailing lambda is passed empty, so the top
        // bar gets no extra content from here.
        PreviewTopBarContent(
            visible = isTopBarVisible,
            previewSearchBarsUiModel = searchBarsUiModel,
            modifier = Modifier.align(Alignment.TopCenter),
            onBackClicked = previewViewModel()::backClicked,
            onSwitchOriginAndDestinationClicked = previewViewModel()::switchOriginAndDestinationClicked,
            onOriginClick = previewViewModel()::originClicked,
            onDestinationClick = previewViewModel()::destinationClicked
        ) {}
        // isBottomSheetVisible drives the sheet's expanded state through the shared scaffold
        // state. The settings button is injected as content above the sheet.
        PreviewBottomSheet(
            bottomSheetScaffoldState = bottomSheetScaffoldState,
            isExpanded = isBottomSheetVisible,
            navigationRoutes = navigationRoutes,
            maneuvers = maneuvers,
            modifier = Modifier.align(Alignment.BottomCenter),
            onRouteClicked = previewViewModel()::routeClicked,
            topOfBottomSheetContent = {
                PreviewBottomSheetBackContent(
                    onSettingFabClicked = previewViewModel()::settingFabClicked
                )
            }
        )
        // The surface background covers whatever the sheet draws beneath this footer, and
        // fillMaxWidth spans the whole screen width.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(CalbevanTheme.colors.surface.primary)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CalbevanDivider(FontWeight2.Regular, Modifier.fillMaxWidth())
            // Padding comes before fillMaxWidth, so the button fills the width left inside the
            // horizontal insets. Its state is fixed as enabled.
            CalbevanButton(
                type = ButtonType.Brand,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.PillIconStyle(
                    title = stringResource(BellazaStrings.bellaza_start),
                    iconContent = ButtonContent.LeadingIconContent(BellazaIcons.ic_bellaza_location_up),
                    iconTint = CalbevanTheme.colors.content.onAccent,
                ),
                modifier = Modifier
                    .padding(
                        vertical = CalbevanTheme.paddings.p8,
                        horizontal = CalbevanTheme.paddings.p16
                    )
                    .fillMaxWidth(),
                onClick = previewViewModel()::startClicked,
                state = ButtonState.EnabledState
            )
        }
    }
    
}
