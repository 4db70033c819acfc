/*
 * Draws the ride-request search panel inside a full-width Box, with an optional origin
 * surprise-element intro and the search composable. It reads the search UI state, several view
 * models collected through StateCollector, and the captured search location. Box nodes are opened,
 * filled and closed by hand through the Composer, so every start call must be paired with its end
 * in reverse order. The favorite-selected callback collapses the search box and moves the origin
 * to the chosen place on the map.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import dg0.SearchUiState
import taxi.tap30.passenger.feature.home.newridepreview.StateCollector
import k40.SearchLocation
import kotlinx.coroutines.delay
import kw.bottomSheet
import app.ui.theme.rectangle
import n50.SurpriseElements
import ridepreview.search.SearchBoxState
import r40.SearchScreens
import taxi.tap30.Favorite
import taxi.tap30.PeykSmartLocation
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import vn.NearbyVenueViewModel
import w00.AppServiceViewModel
import w10.R

/**
 * Holds the values captured when this composable body is built; state is a State, so reading it
 * during invoke makes later changes to it recompose this body.
 */
class SearchScreenContent(
    val state: State<SearchUiState>,
    val screen: RideRequestScreen,
    val searchBoxState: SearchBoxState,
    val location: SearchLocation,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The mask keeps only selected bits: changed = 2 or 6 gives 2 and allows skipping when the
        // composer also reports skipping, while changed = 3 gives 3 and forces a full run.
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    244326039,
                    changed,
                    -1,
                    "taxi.tap30.passenger.feature.home.ride.request.RideRequestScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RideRequestScreen.kt:577)"
                )
            }
            // Both lists come from the same state snapshot read inside composition, so a new
            // search result or favorites list triggers recomposition.
            val searchResultItemLocations = state.value.searchResultItemLocations
            val favoriteList = state.value.favorites
            // Only the app service type is taken from the app service view model, and it decides
            // isDelivery for the search composable.
            val appServiceType = StateCollector.state(
                screen.appServiceViewModel,
                composer,
                AppServiceViewModel.`$stable`
            ).value.appServiceType
            val deliveryType = AppServiceType.Delivery
            val isDelivery = appServiceType == deliveryType
            val fillWidthModifier = Modifier.fillMaxWidth()
            // These calls open the Box layout node: a replaceable group, a top-start measure
            // policy, then a second group for the node itself.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(fillWidthModifier)
            // invalidApplier throws if the composer is not driving a UI-node applier, which stops
            // node creation on an unsupported tree.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node at
            // this slot is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Reuse is switched off while the measure policy, density, layout direction and view
            // configuration are written, then switched back on.
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val boxScope: BoxScope = BoxScopeInstance
            val homeState = StateCollector.state(screen.homeViewModel, composer, 8).value
            val originSurpriseElement = StateCollector.state(
                screen.originSuggestionPresenter,
                composer,
                8
            ).value.originSurpriseElement
            // This group wraps the conditional intro, so the slot layout stays consistent whether
            // or not an origin surprise element is present.
            composer.startReplaceableGroup(1942587061)
            if (originSurpriseElement != null) {
                SurpriseElements.SurpriseElementIntro(
                    originSurpriseElement.title,
                    originSurpriseElement.description,
                    homeState.searchBoxState == SearchBoxState.Expanded,
                    with(boxScope) { Modifier.align(Alignment.BottomCenter) },
                    composer,
                    0,
                    0
                )
            }
            composer.endReplaceableGroup()
            val shape: Shape
            // A Collapsed box gets the bottom-sheet shape and any other state gets a rectangle.
            // Each branch uses its own group key, so switching state replaces the group instead of
            // reusing it.
            if (searchBoxState == SearchBoxState.Collapsed) {
                composer.startReplaceableGroup(1942588060)
                shape = MaterialTheme.getShapes(composer, MaterialTheme.`$stable`).bottomSheet
            } else {
                composer.startReplaceableGroup(1942588095)
                shape = MaterialTheme.getShapes(composer, MaterialTheme.`$stable`).rectangle
            }
            composer.endReplaceableGroup()
            val searchModifier = with(boxScope) {
                Modifier.background(
                    MaterialTheme.getColors(composer, MaterialTheme.`$stable`).background,
                    shape
                ).align(Alignment.BottomCenter)
            }
            // A null query is shown as an empty field.
            val searchQuery = state.value.searchQuery ?: ""
            val address = location.address
            val locationType = location.type
            val buttonText: String
            // The button label is chosen from the home view model's service type: Delivery gives
            // the submit text and any other type gives the select-origin text.
            if (StateCollector.state(screen.homeViewModel, composer, 8).value.appServiceType == deliveryType) {
                composer.startReplaceableGroup(1942595750)
                buttonText = stringResource(R.string.submit, composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1942595894)
                buttonText = stringResource(R.string.selectorigin_button, composer, 0)
                composer.endReplaceableGroup()
            }
            // The selected entrance index is read directly from the view model, while the venue is
            // collected as state.
            val selectedEntranceIndex = screen.nearbyViewModel.selectedEntranceIndex
            val venue = StateCollector.state(
                screen.nearbyViewModel,
                composer,
                NearbyVenueViewModel.`$stable`
            ).value.venue
            // With no venue, or a venue whose entrances are null, the search composable gets an
            // empty entrance list.
            val entrances = venue?.entrances
            val entranceList = entrances ?: emptyList()
            // Most interactions are forwarded to callback objects bound to the screen; only the
            // favorite-selected handler is written inline below.
            SearchScreens.SearchComposable(
                searchModifier,
                searchQuery,
                composableLambda(composer, 1533815789, true, SearchBoxStateContent(searchBoxState)),
                searchResultItemLocations,
                favoriteList,
                false,
                isDelivery,
                false,
                searchBoxState,
                OnSearchResultItemClicked(screen),
                OnSearchTextChanged(screen),
                OnPeykLocationSelected(screen),
                OnSearchOpened(screen),
                address,
                OnClearSearchText(screen),
                OnSearchFocusChanged(screen),
                { favorite: Favorite ->
                    screen.hideKeyboard()
                    // The search box is collapsed first, and the current home state is then read
                    // straight from its LiveData; a null value is treated as not Delivery and
                    // takes the else branch.
                    screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
                    val homeValue = screen.homeViewModel.stateLiveData().value
                    if (homeValue?.appServiceType == AppServiceType.Delivery) {
                        // In Delivery mode a favorite that is not a PeykSmartLocation is ignored.
                        val peykLocation = favorite as? PeykSmartLocation
                        if (peykLocation != null) {
                            // The favorite is cached and the pending origin is set with the
                            // initial-camera flag cleared, all before selectOriginFromMap runs, so
                            // that call sees the new target.
                            screen.placeCache.fillFavoriteToCached(peykLocation)
                            screen.pendingOriginLatLng = peykLocation.place.location.toLatLng()
                            screen.hasAppliedInitialCamera = false
                            screen.selectOriginFromMap(peykLocation.place.location.toLatLng(), true)
                        }
                    } else {
                        // The delayed move runs in a coroutine launched from the screen, so the
                        // composable callback returns at once.
                        screen.launch {
                            // Short pause before moving to the selected favorite
                            delay(400L)
                            // A favorite that is not a SmartLocation does nothing once the delay
                            // ends.
                            val smartLocation = favorite as? SmartLocation
                            if (smartLocation != null) {
                                screen.pendingOriginLatLng = smartLocation.place.location.toLatLng()
                                screen.hasAppliedInitialCamera = false
                                screen.selectOriginFromMap(smartLocation.place.location.toLatLng(), true)
                            }
                        }
                    }
                },
                OnFavoriteBookmarkChanged,
                OnLocationRequested(screen),
                locationType,
                selectedEntranceIndex,
                entranceList,
                OnEntranceSelected(screen),
                buttonText,
                composer,
                384,
                12582912,
                64,
                160
            )
            // The groups close in reverse order of opening: content group, Box node, node group,
            // then the outer Box group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Closes the trace section opened at the start of the body, but only when tracing is
            // active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
