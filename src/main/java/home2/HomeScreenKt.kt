/*
 * Builds the home screen from three Koin view models and the HomeViewModel state. It registers map
 * and lifecycle handlers, then lays out a status banner, a top bar and a portrait or landscape
 * body. One bottom sheet scaffold state is created here and shared by the actions handler, back
 * handling and the layout, so all of them act on the same sheet. Both the system back press and
 * the top bar back button go through handleBack, which reads the state from the current
 * composition.
 */
package home2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import map.state.Loading
import components3.HandleAttachDestinationMarker
import components3.HandleHomeActions
import components3.HandleHomeConfigurationChange
import components3.HandleHomeMapCameraPadding
import components3.HandleLongClickOnMap
import components3.HandleNavigateToSelectPointScreen
import components3.HandlePoiClick
import components3.HandleScreenInShowing
import components3.HomeTopBarContent
import components3.ObserveMapInReadyState
import app.compositionlocal.LocalConfiguration
import platform2.BackHandler
import platform.PlatformColors
import newpreview.NewPreviewViewModel
import app.screen.ScreenOrientation
import search.ui.SearchViewModel
import app.shapes.CalbevanTheme
import app.ui.viewmodel.state

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen() {
    val viewModel = org.koin.compose.viewmodel.koinViewModel<HomeViewModel>()
    // Reading uiState through the delegate makes this composable recompose whenever the view model
    // publishes a new state.
    val uiState by viewModel.state()
    val searchViewModel = org.koin.compose.viewmodel.koinViewModel<SearchViewModel>()
    val newPreviewViewModel = org.koin.compose.viewmodel.koinViewModel<NewPreviewViewModel>()
    // Remembered across recompositions, so the sheet keeps its expanded or collapsed position
    // while uiState changes.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    val configuration = LocalConfiguration.current
    // The noisy location flag controls both this status bar tint and the banner further down, so
    // the two appear and disappear together.
    val statusColor =
        if (uiState.isLocationStatusNoisy) CalbevanTheme.colors.surface.positive else Color.Transparent
    PlatformColors(statusColor, CalbevanTheme.colors.surface.primary)
    // View models and the sheet state are passed as lambdas, so the handler reads them when it
    // needs them.
    HandleHomeActions(
        { viewModel },
        { bottomSheetScaffoldState.bottomSheetState },
    )
    ObserveMapInReadyState(viewModel::onMapReady)
    HandleHomeMapCameraPadding()
    HandleScreenInShowing(viewModel::screenInShowing)
    HandleAttachDestinationMarker(uiState.destinationMarker)
    HandleLongClickOnMap(viewModel::mapLongClicked)
    // HandlePoiClick is only in the composition while POI description pages are enabled, so map
    // POI clicks reach onPoiClicked only in that case.
    if (uiState.isPoiDescriptionPageEnabled) {
        HandlePoiClick(viewModel::onPoiClicked)
    }
    HandleNavigateToSelectPointScreen({ searchViewModel })
    HandleHomeConfigurationChange({ viewModel })
    // The lambda captures the uiState read in this composition, the same snapshot the top bar's
    // back action gets.
    BackHandler {
        handleBack(viewModel, bottomSheetScaffoldState, searchViewModel, uiState)
    }

    // The navigation bar and status bar inset paddings are applied one after the other, so the
    // content sits between both system bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Animated in and out on the same flag that tints the status bar.
        AnimatedVisibility(
            visible = uiState.isLocationStatusNoisy,
            content = HomeScreenComposables.noisyStatusBarLambda
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Aligned to the top center of the Box; its back action is the same handleBack used by
            // the system back handler.
            HomeTopBarContent(
                uiState.isSettingVisible,
                uiState.shouldShowTopBarBackButton,
                Modifier.align(Alignment.TopCenter),
                { handleBack(viewModel, bottomSheetScaffoldState, searchViewModel, uiState) },
                viewModel::menuClicked
            )
            when (configuration.orientation) {
                ScreenOrientation.Portrait -> {
                    // The same three state values go to both layouts under different names: the
                    // preview sheet flag, previewButton == Loading, and the destination detail
                    // loaded flag.
                    HomeScreenPortrait(
                        modifier = Modifier.fillMaxSize(),
                        homeViewModel = { viewModel },
                        searchViewModel = { searchViewModel },
                        newPreviewViewModel = { newPreviewViewModel },
                        bottomSheetScaffoldState = bottomSheetScaffoldState,
                        expandPanel = uiState.isPreviewBottomSheetVisible,
                        expandRoutePanel = uiState.previewButton == Loading,
                        expandPoiPanel = uiState.isDestinationAddressDetailLoaded,
                        destinationAddressDetail = uiState.destinationAddressDetail.data
                    )
                }

                ScreenOrientation.Landscape -> {
                    HomeScreenLandscape(
                        modifier = Modifier.fillMaxSize(),
                        homeViewModel = { viewModel },
                        searchViewModel = { searchViewModel },
                        newPreviewViewModel = { newPreviewViewModel },
                        bottomSheetScaffoldState = bottomSheetScaffoldState,
                        isSearchSheetVisible = uiState.isPreviewBottomSheetVisible,
                        isPreviewSheetVisible = uiState.previewButton == Loading,
                        isRouteSheetVisible = uiState.isDestinationAddressDetailLoaded,
                        destinationAddressDetailUiModel = uiState.destinationAddressDetail.data
                    )
                }
            }
        }
    }
}

// The preview sheet takes back presses first, then an expanded search sheet, else the home screen.
@OptIn(ExperimentalMaterialApi::class)
private fun handleBack(
    viewModel: HomeViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    searchViewModel: SearchViewModel,
    uiState: HomeViewModel.State
) {
    // For example, with the preview sheet visible, HomeViewModel gets the press even if the search
    // sheet is expanded. With the preview hidden and the sheet expanded, SearchViewModel gets it.
    // With both false, HomeViewModel gets it again.
    if (uiState.isPreviewBottomSheetVisible) {
        viewModel.backClicked()
    } else if (bottomSheetScaffoldState.bottomSheetState.isExpanded) {
        searchViewModel.backClicked()
    } else {
        viewModel.backClicked()
    }
}
