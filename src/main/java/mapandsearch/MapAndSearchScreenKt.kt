/*
 * Builds the map-and-search screen: a pin marker over the map, a top bar, and a search bottom
 * sheet with an accept button, all bound to one MapAndSearchViewModel obtained from Koin. State
 * read from the view model flows down into the composables, and user events such as text changes,
 * sheet expansion, back presses, accept and map movement go back to it as method references.
 * Several Handle* composables are called before the layout with the view model, the sheet state,
 * the map container scope or a route flag. getFavoritePin chooses the marker icon from the
 * favorite type in the state.
 */
package mapandsearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import app.ui.viewmodel.state
import dev.icerock.moko.resources.ImageResource as DrawableResource
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.compositionlocal.LocalConfiguration
import app.screen.ScreenOrientation
import app.shapes.CalbevanTheme
import app.map.container.rememberMapContainerScope
import app.mapcamera.HandleMapAndSearchActions
import app.mapcamera.HandleMapAndSearchMapCameraPadding
import app.mapcamera.HandleMapAndSearchRouteContext
import app.mapcamera.HandleMapMovedMapAndSearch
import app.mapcamera.MapAndSearchAcceptButton
import app.mapcamera.SearchAndMapBottomSheetBackContent
import app.mapcamera.SearchAndMapTopBar
import platform2.BackHandler
import platform.PlatformColors
import rc.SelectPointCenterMarker
import search.ui.SearchBottomSheet
import map2.MapScreenOrientationLayouts
import app.text3.toPx
import favorite.FavoriteTypeUiModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MapAndSearchScreen() {
    val mapsAndSearchViewModel = koinViewModel<MapAndSearchViewModel>()
    val mapAndSearchUiState by mapsAndSearchViewModel.state()
    val bottomSheetState = rememberBottomSheetScaffoldState()
    val mapContainerScope = rememberMapContainerScope()
    val configuration = LocalConfiguration.current
    // Takes a quarter of the configured screen width, treats it as dp, converts it with toPx and
    // truncates it to Int; for example, a width of 800 gives 200.dp before conversion.
    val quarterScreenWidthPx = (configuration.screenWidth / 4).dp.toPx().toInt()
    // Remembered across recompositions and starting at 0, so the marker has no shift until the
    // orientation effect has run.
    val markerToTheLeftPeekOffset = remember { mutableIntStateOf(0) }
    PlatformColors(Color.Transparent, CalbevanTheme.colors.surface.primary)
    // In landscape the center marker is shifted left by a quarter of the screen width
    LaunchedEffect(configuration.orientation) {
        // The effect restarts only when the orientation key changes, so it stores the quarter
        // width captured at that launch; portrait resets the shift to 0.
        when(configuration.orientation) {
            ScreenOrientation.Portrait -> markerToTheLeftPeekOffset.value = 0
            ScreenOrientation.Landscape -> markerToTheLeftPeekOffset.value = quarterScreenWidthPx
        }
    }
    HandleMapAndSearchMapCameraPadding()
    // The view model is handed over behind a lambda rather than as a value.
    HandleMapAndSearchActions({ mapsAndSearchViewModel }, bottomSheetState)
    HandleMapAndSearchRouteContext(mapAndSearchUiState.shouldHidePreviewRoute)
    // Map movement reported through the map container scope is forwarded to the view model's
    // mapMoved.
    HandleMapMovedMapAndSearch(mapContainerScope, mapsAndSearchViewModel::mapMoved)
    // The system back gesture goes to the same backClicked used by the top bar and the bottom
    // sheet, so all three back paths behave alike.
    BackHandler { mapsAndSearchViewModel.backClicked() }

    Box(Modifier.fillMaxSize()) {
        // This is the first child of the Box, so it is drawn beneath the bars and the sheet. The
        // offset lambda reads the shift during placement, and the negated value moves the marker
        // left by that many pixels in landscape.
        SelectPointCenterMarker(
            icon = getFavoritePin(mapAndSearchUiState.favoriteType),
            modifier = Modifier
                .fillMaxSize()
                .offset { IntOffset(x = -markerToTheLeftPeekOffset.value, y = 0) })
        // Only this inner box is inset for the navigation bars, so the marker above keeps the
        // full-screen center.
        Box(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            SearchAndMapTopBar(
                mapAndSearchType = mapAndSearchUiState.mapAndSearchType,
                modifier = Modifier.align(Alignment.TopCenter),
                isOrigin = mapAndSearchUiState.isOriginMode,
                onBackClick = mapsAndSearchViewModel::backClicked
            )
            MapScreenOrientationLayouts(
                modifier = Modifier.fillMaxSize(),
                backContent = {
                    SearchAndMapBottomSheetBackContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter)
                            .then(
                                if(configuration.orientation == ScreenOrientation.Portrait) {
                                    // The 84.dp bottom padding is added only in portrait;
                                    // landscape leaves the back content unpadded.
                                    Modifier.padding(bottom = 84.dp)
                                } else {
                                    Modifier
                                }
                            )
                    )
                },
                content = {
                    SearchBottomSheet(
                        bottomSheetScaffoldState = bottomSheetState,
                        searchBoxUiModel = mapAndSearchUiState.searchBoxUiModel,
                        searchItemsLoadable = mapAndSearchUiState.searchItemsLoadableData,
                        bottomSheetPeekHeight = 170.dp,
                        title = stringResource(
                            when(mapAndSearchUiState.isOriginMode) {
                                // In origin mode the title and the description both use the
                                // select-origin string, while search mode uses two different
                                // strings.
                                true -> AppStrings.bellaza_select_origin
                                false -> AppStrings.bellaza_searching
                            }
                        ),
                        description = stringResource(
                            when(mapAndSearchUiState.isOriginMode) {
                                true -> AppStrings.bellaza_select_origin
                                false -> AppStrings.bellaza_where_are_you_going
                            }
                        ),
                        modifier = Modifier.fillMaxSize(),
                        shouldClearKeyboardFocus = { mapsAndSearchViewModel.shouldClearKeyboardFocus },
                        shouldKeyboardFocus = { mapsAndSearchViewModel.shouldKeyboardFocus },
                        bottomSheetExpanded = mapsAndSearchViewModel::bottomSheetExpanded,
                        bottomSheetNotExpanded = mapsAndSearchViewModel::bottomSheetNotExpanded,
                        bottomSheetCollapsed = mapsAndSearchViewModel::bottomSheetCollapsed,
                        onSearchTextChanged = mapsAndSearchViewModel::searchTextChanged,
                        onSearchBoxFocused = mapsAndSearchViewModel::searchBoxFocused,
                        onBackClicked = mapsAndSearchViewModel::backClicked,
                        onLocationSelectOnMapClicked = mapsAndSearchViewModel::locationSelectOnMapClicked,
                        onSearchItemClicked = mapsAndSearchViewModel::searchItemClicked
                    )
                    MapAndSearchAcceptButton(
                        bottomSheetScaffoldState = bottomSheetState,
                        mapAndSearchType = mapAndSearchUiState.mapAndSearchType,
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                        onAcceptClick = mapsAndSearchViewModel::onAcceptClicked
                    )
                },

            )
        }
    }
}

/**
 * Home, Work and Other each map to their own favorite pin. A null type or any other value falls
 * through to the generic pin.
 */
@Composable
fun getFavoritePin(favoriteType: FavoriteTypeUiModel?): DrawableResource =
    when (favoriteType) {
        FavoriteTypeUiModel.Home -> AppIcons.ic_bellaza_home_favorite_pin
        FavoriteTypeUiModel.Work -> AppIcons.ic_bellaza_briefcase_favorite_pin
        FavoriteTypeUiModel.Other -> AppIcons.ic_bellaza_other_favorite_pin
        else -> AppIcons.ic_bellaza_pin
    }
