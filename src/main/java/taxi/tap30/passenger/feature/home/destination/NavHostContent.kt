/*
 * Builds the destination nav graph with two routes: the Select screen and a bottom sheet that
 * takes an Int id argument. All state holders and the haptic handle are forwarded unchanged to
 * DestinationScreenContent for the Select route. The bottom sheet receives only removeState and
 * the nav controller. Because both routes get the same removeState and navController instances,
 * the select screen and the removal sheet share that state and back stack.
 */
package taxi.tap30.passenger.feature.home.destination

import dg0.LocationItem
import dg0.SearchResultItems
import i8.composable
import j8.bottomSheet
import k40.ScreenState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import kr.ResultState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import taxi.tap30.passenger.feature.home.HomeViewModel
import vs0.RemoveFavoriteState
import w00.SelectNewDestinationViewModel
import z0.composableLambdaInstance
import p1.HapticFeedback
import androidx.navigation.NavHostController

class NavHostContent(
    private val screen: SelectNewDestinationScreen,
    private val homeEventState: State<HomeViewModel.State>,
    private val selectState: State<SelectNewDestinationViewModel.State>,
    private val locationsState: State<ResultState<List<LocationItem>>>,
    private val searchItemsState: State<SearchResultItems>,
    private val screenState: ScreenState,
    private val showRemoveState: MutableState<Boolean>,
    private val haptic: HapticFeedback,
    private val navController: NavHostController,
    private val removeState: MutableState<RemoveFavoriteState?>,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Select is also the start route given to the nav host in NavigationContent, so this
        // screen is shown first.
        navGraphBuilder.composable(
            route = DestinationRoute.Select.routeName(),
            content = composableLambdaInstance(
                -1598437047,
                true,
                DestinationScreenContent(
                    screen = screen,
                    homeEventState = homeEventState,
                    selectState = selectState,
                    locationsState = locationsState,
                    searchItemsState = searchItemsState,
                    screenState = screenState,
                    showRemoveState = showRemoveState,
                    haptic = haptic,
                    navController = navController,
                    removeState = removeState
                )
            )
        )
        // The id argument declared here is read back by name in BottomSheetContent. Renaming it in
        // only one place leaves the sheet without its id.
        navGraphBuilder.bottomSheet(
            route = DestinationRoute.BottomSheet.routeName(),
            arguments = listOf(
                navArgument(
                    "id",
                    IdIntTypeSetup
                )
            ),
            content = composableLambdaInstance(
                -263886681,
                true,
                BottomSheetContent(
                    removeState = removeState,
                    navController = navController
                )
            )
        )
    }
}
