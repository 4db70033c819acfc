/*
 * Shows the settings feature as a small navigation graph: a main settings screen plus two dialog
 * routes, one for a number-mask activation notice and one for an optional auto-update prompt.
 * Three Koin view models are resolved at the top, and every route shares them. The settings state
 * drives side effects, such as requesting the install-packages permission and opening the update
 * dialog. A restart event from the settings view model applies the stored locale and sends the
 * app-level navigator to the restart screen.
 */
package settings.navgraph

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.navigation.compose.composable
import app.android.ext.localePref
import app.android.ext.updateLocale
import app.compose.utils.HandleViewModelEffects
import app.designsystem.extension.LocalActivity
import app.injection.NumberMaskSettingViewModel
import app.injection.SettingsViewModel
import navigation.WithNavigation
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import compose.extension.fullWidthDialog
import compose.extension.state
import walking.ui.WalkingViewModel
import app.navigator.SollafenNavigator as TapsiNavigator
import org.koin.compose.viewmodel.koinViewModel
import settings.R
import app.setting.ui.HandleWalkingError
import app.setting.ui.HandleNumberMaskError
import feature.settings.ui.SettingsScreen
import taxi.tap30.passenger.domain.util.SollafenScreen
import ui.numbermask.NumberMaskActivationNoticeDialog
import app.inappupdate.ui.OptionalUpdateModalBottomSheet
import unnamed.rememberInstallPackagesPermissionHandler

@Composable
fun SettingsNavGraph() {
    val activity = LocalActivity.current
    val viewModel = koinViewModel<SettingsViewModel>()
    val numberMaskSettingViewModel = koinViewModel<NumberMaskSettingViewModel>()
    val walkingViewModel = koinViewModel<WalkingViewModel>()
    val state by viewModel.state()
    // This is the app-level navigator, separate from the inner navController that WithNavigation
    // supplies, so a restart leaves the settings graph instead of pushing a route inside it.
    val navController2 = LocalSollafenNavigator.current

    HandleNumberMaskError(numberMaskSettingViewModel)
    HandleWalkingError(walkingViewModel)

    // Restart events are collected for as long as this composable stays in composition, and any
    // event that arrives while no activity is available is dropped rather than queued.
    LaunchOnce {
        viewModel.restartLiveData.asFlow().collect {
            if (activity == null) return@collect
            restartApp(activity, navController2)
        }
    }

    // The outcome of the permission request goes back to the view model through
    // onInstallPermissionResult.
    val updatePermissionHelper = rememberInstallPackagesPermissionHandler {
        viewModel.onInstallPermissionResult(it)
    }

    // Because the effect is keyed on the flag, it runs again only when the flag changes, so a flag
    // that stays true triggers one request, and another request needs the flag to go false and
    // then true.
    LaunchedEffect(state.shouldRequestInstallPermission) {
        if (state.shouldRequestInstallPermission) updatePermissionHelper.requestPermission()
    }

    WithNavigation(
        Modifier
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding()
            .fillMaxSize()
    ) { navController ->
        HandleViewModelEffects(viewModel)

        // This follows the same key pattern, opening the dialog each time the flag turns true, and
        // it sits inside WithNavigation because it needs the inner navController.
        LaunchedEffect(state.shouldShowAutoUpdateModal) {
            if (state.shouldShowAutoUpdateModal) {
                navController.navigate("settings/auto-update-modal")
            }
        }

        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = "settings/main"
        ) {
            composable(route = "settings/main") {
                SettingsScreen(
                    viewModel,
                    state,
                    numberMaskSettingViewModel,
                    walkingViewModel
                )
            }

            fullWidthDialog(route = "settings/number-mask-activation-notice") {
                // When the number-mask state has no activation notice, this route draws nothing.
                val value = numberMaskSettingViewModel.state().value.activationNotice ?: return@fullWidthDialog
                NumberMaskActivationNoticeDialog(
                    title = value.title,
                    description = value.description,
                    imageUrl = value.imageUrl,
                    buttonText = value.buttonText,
                    onDismissClick = { navController.popBackStack() }
                )
            }

            fullWidthDialog(route = "settings/auto-update-modal") {
                // Dismissing and remind-later both report a dismissal to the view model, and only
                // the update button reports acceptance; every path pops the dialog afterwards.
                OptionalUpdateModalBottomSheet(
                    message = stringResource(id = R.string.auto_update_modal_title),
                    changes = emptyList(),
                    onShown = {},
                    onUpdateClick = {
                        viewModel.onAutoUpdateModalAccepted()
                        navController.popBackStack()
                    },
                    onDismiss = {
                        viewModel.onAutoUpdateModalDismissed()
                        navController.popBackStack()
                    },
                    onRemindLater = {
                        viewModel.onAutoUpdateModalDismissed()
                        navController.popBackStack()
                    },
                    buttonTextOverride = stringResource(id = R.string.auto_update_modal_button_text),
                    titleOverride = stringResource(id = R.string.auto_update_modal_button_text2)
                )
            }
        }
    }
}

// Applies the stored locale to the activity and navigates to the restart screen.
private fun restartApp(activity: Activity, navigator: TapsiNavigator) {
    val localePref by localePref()
    // The locale is applied to the activity before the navigation call, so the change is already
    // made when the restart screen is requested.
    activity.updateLocale(localePref)
    navigator.navigateToScreen(SollafenScreen.General.RestartApp)
}
