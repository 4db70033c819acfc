/*
 * Draws the top bar of the origin selection page, centred at the top of the enclosing box and
 * below the status bar. A constraint layout hosts the top navigation menu and a column at zIndex
 * 2. Back press is delegated to BackPressAction. The menu button logs an event and opens the
 * sollafen screen with the host activity.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import modifiers.conditional
import app.composable.OriginTopNavigationMenu
import sollafen.Same

@Composable
fun BoxScope.SelectOriginPage(
    isSearchingOrigin: Boolean, isPinVisible: Boolean,
    rideRequestScreen: RideRequestScreen
) {
    // Base modifier that the page modifier below builds on.
    val topMenuConstraintLayoutModifier = Modifier
        .statusBarsPadding()
        .align(alignment = Alignment.TopCenter)

    // The page is raised above the map only while the origin search is active
    val columScreenModifier = topMenuConstraintLayoutModifier
        .conditional(Modifier.zIndex(1f), isSearchingOrigin)
        .fillMaxWidth()

    ConstraintLayout(modifier = columScreenModifier) {
        // Only the third reference is used; the first two are discarded.
        val (_, _, motionScreen) = createRefs()


        // The user icon shows only while the pin is visible. The menu click needs the fragment
        // attached, since requireActivity throws otherwise.
        OriginTopNavigationMenu(
            userIconVisibility = isPinVisible, onBackPress = BackPressAction(
                rideRequestScreen
            ), onClickMenuIcon = {
            rideRequestScreen.originFlowViewModel.logMenuSelectEvent()
            val activityContext: FragmentActivity = rideRequestScreen.requireActivity()
            rideRequestScreen.sollafenNavigator.navigateToSollafenScreen(activityContext, Same)
        }
        )

        // The column is constrained only at its start, 2dp from the parent start, and its zIndex
        // of 2 draws it above the menu.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
            .constrainAs(motionScreen) {
                start.linkTo(parent.start, margin = 2.dp)
            }
            .zIndex(2f)) {
        }


    }
}
