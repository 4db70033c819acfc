/*
 * Registers the safety settings screen and the add-number bottom sheet in a navigation graph. The
 * screen reads state from two Koin view models and passes callbacks to
 * SafetySettingsScreenContent. Adding a number, or turning sharing on with an empty contact list,
 * opens AutoShareAddNumberRoute prefilled from the view model's addingContact. Other activation
 * changes go straight to the view model. A "contact" result arriving on the screen's back-stack
 * entry becomes a SafetyContact added through the view model.
 */
package safety.settings2

import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import app.compose.utils.HandleViewModelEffects
import app.navigation16.NavigationResultHandler
import navigation.LocalNavController
import app.safety.nav.AutoShareAddNumberRoute
import app.safety.nav.SafetySettingsRoute
import app.safety.navigation.bottomSheet
import app.safety.navigation.navigator
import app.safety.navigation.screen
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import passenger.safety.ui.SafetyViewModel2
import safety.settings.SafetySettingViewModel
import safety.settings.SafetySettingsScreenContent
import autoshare.SafetyContact

public fun NavGraphBuilder.safetySettingsGraph(
    onBackPress: () -> Unit,
    onSafetyClick: () -> Unit,
) {
    // The screen is registered before the bottom sheet, and both share this builder.
    addSafetySettingsScreen(
        onBackPress = onBackPress,
        onSafetyClick = onSafetyClick,
    )
    addBottomSheet()
}

private fun NavGraphBuilder.addSafetySettingsScreen(
    onBackPress: () -> Unit,
    onSafetyClick: () -> Unit,
) {
    SafetySettingsRoute.INSTANCE.screen(this) { backStackEntry ->
        val viewModel = koinViewModel<SafetySettingViewModel>()
        // This second view model only supplies whether the activate-safety card is visible.
        val safetyViewModel = koinViewModel<SafetyViewModel2>()
        val uiState = viewModel.state()
        val navController = LocalNavController.current
        val showActivate = safetyViewModel.showActivateSafetyCard.collectAsStateWithLifecycle()
        HandleViewModelEffects(viewModel)
        SafetySettingsScreenContent(
            contacts = uiState.value.autoShareSetting,
            isVisible = showActivate.value,
            isAutoShareEnabled = uiState.value.autoShareSetting.data?.enable == true,
            onDeleteContactClick = remember(viewModel) { viewModel::deleteSafetyContact },
            onAddPhoneNumberClick = remember(navController, viewModel) {
                {
                    // With no pending contact, orEmpty makes the route open with an empty name and
                    // phone.
                    navController.navigate(
                        AutoShareAddNumberRoute(
                            name = viewModel.addingContact?.name.orEmpty(),
                            phoneNumber = viewModel.addingContact?.phoneNumber.orEmpty(),
                        ).navigator()
                    )
                }
            },
            onRetryClick = remember(viewModel) { viewModel::retryClicked },
            onBackClick = onBackPress,
            onSafetyClick = onSafetyClick,
            onActivationChanged = remember(uiState, navController, viewModel) {
                { enabled ->
                    // Turning sharing on with no saved contacts first asks for a contact.
                    if (enabled && uiState.value.autoShareSetting.data?.contacts?.isEmpty() == true) {
                        // This branch is taken only for an empty list. Null contacts yield false,
                        // so safetyActivationChanged(true) runs instead.
                        navController.navigate(
                            AutoShareAddNumberRoute(
                                name = viewModel.addingContact?.name.orEmpty(),
                                phoneNumber = viewModel.addingContact?.phoneNumber.orEmpty(),
                            ).navigator()
                        )
                    } else {
                        // This path handles every disable, and enables when at least one contact
                        // exists.
                        viewModel.safetyActivationChanged(enabled)
                    }
                }
            },
        )

        NavigationResultHandler(backStackEntry.navBackStackEntry) {
            // Missing "name" or "phone" values become empty strings before the contact is added.
            handleNavigationResult("contact") {
                viewModel.addSafetyContact(
                    SafetyContact(
                        "",
                        name = getString("name").orEmpty(),
                        phoneNumber = getString("phone").orEmpty(),
                    )
                )
            }
        }
    }
}

private fun NavGraphBuilder.addBottomSheet() {
    // The sheet content is the shared bottomSheetLambda rather than an inline composable.
    AutoShareAddNumberRoute.bottomSheet(navGraphBuilder = this, content = SafetySettingsComposables.bottomSheetLambda)
}
