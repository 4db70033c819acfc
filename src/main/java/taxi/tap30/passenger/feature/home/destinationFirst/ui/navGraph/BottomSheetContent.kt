/*
 * Builds the flow's root UI, where a modal bottom sheet state drives a bottom-sheet navigator that
 * hosts the nav graph content, and the BNPL blocker is composed after it inside its own theme. The
 * three view-state holders are only passed through: home and ride state go to the nav graph, and
 * the BNPL state goes to the blocker.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import navigation.WithNavigation

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

import t0.j3_2

import taxi.tap30.passenger.feature.home.HomeViewModel

import app.ui.theme.PassengerOldThemeWithNewToast

/**
 * Root content: the navigation host inside a hidden, half-expansion-free bottom sheet,
 * followed by the BNPL blocker overlay.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
internal fun BottomSheetContent(
    graph: DestinationFirstNavGraph,
    homeState: State<DestinationFirstHomeViewModel.ViewState>,
    rideState: State<RideStateViewModel.ViewState>,
    bnplState: State<HomeViewModel.ViewState>,
) {
    // Starts Hidden, accepts every state change through AlwaysTrueSheetCondition, and the trailing
    // true skips the half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        j3_2.AnimationSpec,
        AlwaysTrueSheetCondition,
        true,
    )
    // Remembered so the navigator, and the sheet state it wraps, survive recomposition instead of
    // being recreated on each pass.
    val coordinator = remember {
        BottomSheetNavigator(sheetState)
    }

    WithNavigation(
        coordinator = coordinator,
    ) { navController ->
        NavGraphContent(
            graph,
            homeState,
            rideState,
            navController,
        )
    }

    PassengerOldThemeWithNewToast {
        BnplBlockerContent(
            bnplState,
            graph,
        )
    }
}
