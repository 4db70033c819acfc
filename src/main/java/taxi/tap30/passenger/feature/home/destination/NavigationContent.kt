/*
 * Hosts the destination navigation. It remembers a single nullable RemoveFavoriteState holder and
 * reads the haptic feedback and navigation composition locals. It then starts an animated nav host
 * at the Select route, with the graph built by NavHostContent. The remembered holder is the
 * removeState handed through NavHostContent to both routes, so a value set on it is what
 * BottomSheetContent shows. The companion offers static read and write helpers for such a holder.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.ui.platform.LocalHapticFeedback
import dg0.LocationItem
import dg0.SearchResultItems
import compose.extension.SollafenAnimatedNavHost
import k40.ScreenState
import androidx.navigation.NavHostController
import kr.ResultState
import app.theme2.LocalNavigation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import taxi.tap30.passenger.feature.home.HomeViewModel
import w00.SelectNewDestinationViewModel
import vs0.RemoveFavoriteState

class NavigationContent(
    private val screen: SelectNewDestinationScreen,
    private val homeEventState: State<HomeViewModel.State>,
    private val selectState: State<SelectNewDestinationViewModel.State>,
    private val locationsState: State<ResultState<List<LocationItem>>>,
    private val searchItemsState: State<SearchResultItems>,
    private val screenState: ScreenState,
    private val showRemoveState: MutableState<Boolean>,
) : Function3<NavHostController, Composer, Int, Unit> {
    override fun invoke(
        navHostController: NavHostController,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -17385119,
                changed,
                -1,
                "taxi.tap30.passenger.feature.home.destination.SelectNewDestinationScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectNewDestinationScreen.kt:301)",
            )
        }
        composer.startReplaceableGroup(335402749)
        // The holder is created only when the slot is still Empty, that is, on first composition.
        // Later recompositions get the same instance back, so its value survives recomposition.
        var rememberedState = composer.rememberedValue()
        if (rememberedState == Composer.Empty) {
            rememberedState = mutableStateOf<RemoveFavoriteState?>(null)
            composer.updateRememberedValue(rememberedState)
        }
        val removeState = rememberedState as MutableState<RemoveFavoriteState?>
        composer.endReplaceableGroup()
        val haptic = composer.consume(LocalHapticFeedback)
        // The start route is Select, and NavHostContent is applied as the graph builder with the
        // remembered removeState and the host's controller.
        SollafenAnimatedNavHost(
            composer.consume(LocalNavigation),
            DestinationRoute.Select.routeName(),
            null,
            null,
            null,
            null,
            null,
            null,
            NavHostContent(
                screen = screen,
                homeEventState = homeEventState,
                selectState = selectState,
                locationsState = locationsState,
                searchItemsState = searchItemsState,
                screenState = screenState,
                showRemoveState = showRemoveState,
                haptic = haptic,
                navController = navHostController,
                removeState = removeState
            ),
            composer,
            8,
            252
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        @JvmStatic
        fun getSheetState(state: MutableState<RemoveFavoriteState?>): RemoveFavoriteState? {
            return state.value
        }

        @JvmStatic
        fun setSheetState(state: MutableState<RemoveFavoriteState?>, sheetState: RemoveFavoriteState?) {
            state.value = sheetState
        }
    }
}
