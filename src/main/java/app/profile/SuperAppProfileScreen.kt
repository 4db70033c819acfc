/*
 * Renders the profile menu by handing the state and callbacks to GeneralMenu, mostly unchanged.
 * The one routing choice is in onMenuItemClick, which sends the Rewards entry to the discount
 * callback instead of the generic menu handler.
 */
package app.profile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.menu2.GeneralMenu
import app.di6.MenuViewModel
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun SuperAppProfileScreen(
    menuViewModelState: MenuViewModel.State,
    profile: Profile?,
    topPadding: Dp = 0.dp,
    state: LazyListState = rememberLazyListState(),
    onMenuItemClick: (SollafenScreen) -> Unit,
    onSafetyOnboardingClick: () -> Unit,
    onDiscountClick: () -> Unit,
    onProfileClicked: () -> Unit,
    onPriceLockRetry: () -> Unit,
    onMenuOpened: () -> Unit,
) {
    // topPadding defaults to 0.dp and reaches GeneralMenu as topBarHeight.
    GeneralMenu(
        menuState = menuViewModelState,
        profile = profile,
        state = state,
        onMenuItemClick = { menuScreen ->
            when (menuScreen) {
                SollafenScreen.Menu.Rewards -> onDiscountClick.invoke()

                else -> {
                    // Every other screen, including any new entry, goes to onMenuItemClick as it
                    // is, so that handler never receives Rewards.
                    onMenuItemClick.invoke(menuScreen)
                }
            }
        },
        onProfilePressed = {
            onProfileClicked.invoke()
        },
        onSafetyOnboardingClick = onSafetyOnboardingClick,
        onPriceLockRetry = onPriceLockRetry,
        onMenuOpened = onMenuOpened,
        topBarHeight = topPadding,
    )
}
