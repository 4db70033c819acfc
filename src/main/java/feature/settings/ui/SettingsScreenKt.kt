/*
 * Builds a scrollable settings screen from a settings view model's state and two feature view
 * models. It shows a fixed top bar, a language picker, toggle rows that appear only when their
 * flags are set, a version label and an update entry when one is available. Data flows one way:
 * each row reads a state field and passes user actions back to the matching view model method. The
 * back button goes through the Sollafen navigator, while the number-mask notice opens on the
 * NavHostController.
 */
package feature.settings.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.injection.NumberMaskSettingViewModel
import app.injection.SettingsViewModel
import app.ride.navigation.LocalSollafenNavigator
import app.setting.ui.WalkingItemHandler
import app.setting.ui.NumberMaskItemHandler
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import app.view.util.openUrl
import compose.extension.state
import walking.ui.WalkingViewModel
import setting.component.ChangeLanguageSection
import setting.component.OptionalUpdateSection
import setting.component.SettingMenuItem
import setting.component.VersionNameSection
import taxi.tap30.passenger.domain.entity.UpdateInfo
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.navigator.SollafenNavigator as TapsiNavigator

/**
 * Reads `viewModelState` as a parameter but collects number-mask and walking state itself, so
 * those two rows recompose from their own view models' state.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    viewModelState: SettingsViewModel.State,
    numberMaskSettingViewModel: NumberMaskSettingViewModel,
    walkingViewModel: WalkingViewModel,
) {
    // Captured here because the update click lambda runs outside composition and cannot read
    // `LocalContext` there.
    val context = LocalContext.current
    val navigation = LocalNavigation.current
    val sollafenNavigator = LocalSollafenNavigator.current

    // The top bar sits inside this scrolling column, so it scrolls away with the rows rather than
    // staying pinned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        val title = stringResource(R.string.settings_title)

        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                onNavigationButtonClick = { popBackStack(sollafenNavigator) },
                title = title,
                trailingType = TopAppTrailingAction.NoTrailingAction,
                state = GalrotixNewTopAppBarState.Collapsed,
                showDivider = false,
            ),
        )

        ChangeLanguageSection(
            viewModelState.locale.data,
            viewModel::changeLocale,
        )

        // Delegating through `state()` makes this row appear or disappear on recomposition
        // whenever `isEnabled` changes.
        val numberMaskState by numberMaskSettingViewModel.state()
        if (numberMaskState.isEnabled) {
            // Checking the toggle opens the activation notice instead of only flipping a value.
            NumberMaskItemHandler(
                numberMaskSettingViewModel = numberMaskSettingViewModel,
                onChecked = { navigateToNumberMaskNotice(navigation) },
            )
        }

        // Fades in when `shouldShowReturnRideNotification` turns true. Only `enter` is overridden,
        // so hiding uses AnimatedVisibility's default exit animation.
        AnimatedVisibility(viewModelState.shouldShowReturnRideNotification, enter = fadeIn()) {
            SettingMenuItem(
                stringResource(R.string.setting_return_ride_title),
                stringResource(R.string.setting_return_ride_description),
                stringResource(R.string.setting_return_ride_btn),
                viewModelState.isReturnRideNotificationEnabled,
                viewModel::toggleReturnRideNotificationState,
            )
        }

        // Same pattern as the return-ride row. Visibility comes from `shouldShowAutoUpdate`, while
        // the switch position comes from `isAutoUpdateEnabled`.
        AnimatedVisibility(viewModelState.shouldShowAutoUpdate, enter = fadeIn()) {
            SettingMenuItem(
                stringResource(R.string.setting_update_title),
                stringResource(R.string.setting_in_app_follow_updates_info_title),
                stringResource(R.string.setting_app_auto_update_description),
                viewModelState.isAutoUpdateEnabled,
                viewModel::toggleAutoUpdateState,
            )
        }

        // Visibility and switch position are separate flags, so the row can show with the switch
        // off.
        AnimatedVisibility(viewModelState.shouldShowBazaarAutoUpdate, enter = fadeIn()) {
            SettingMenuItem(
                stringResource(R.string.setting_bazaar_auto_update_title),
                stringResource(R.string.setting_bazaar_auto_update_info_title),
                stringResource(R.string.setting_bazaar_auto_update_description),
                viewModelState.isBazaarAutoUpdateEnabled,
                viewModel::toggleBazaarAutoUpdateState,
            )
        }

        val walkingState by walkingViewModel.state()
        // Unlike the toggle rows above, this row is added or removed at once, with no animation.
        if (walkingState.isWalkingToggleEnabled) {
            WalkingItemHandler(
                walkingViewModel = walkingViewModel,
            )
        }

        VersionNameSection(Modifier.padding(top = GalrotixTheme.paddings.padding10))

        // A null `data` leaves out the update section. Otherwise `it` is the UpdateInfo whose URL
        // the click opens.
        viewModelState.optionalUpdate.data?.let {
            OptionalUpdateSection(
                onClick = { openLatestVersion(context, it) }
            )
        }

    }
}

private fun navigateToNumberMaskNotice(navigation: NavHostController) {
    // This route must match a destination registered on this NavHostController, or navigation
    // fails.
    navigation.navigate("settings/number-mask-activation-notice")
}

/**
 * The ColumnScope receiver means it can only be called inside the Column's content.
 */
private fun ColumnScope.openLatestVersion(context: Context, updateInfo: UpdateInfo) {
    // Any exception from `openUrl` is discarded, so a failed open leaves the screen unchanged and
    // reports nothing to the user.
    runCatching {
        openUrl(context, updateInfo.latestVersionUrl)
    }
}

/**
 * Back goes through the Sollafen navigator rather than the NavHostController used for the number-mask
 * notice.
 */
private fun popBackStack(sollafenNavigator: TapsiNavigator) {
    sollafenNavigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}
