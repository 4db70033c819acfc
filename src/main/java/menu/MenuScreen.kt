/*
 * Shows the app's menu screen. MenuScreen gets a MenuViewModel from Koin, reads its state and
 * passes that state, plus one callback per menu entry, to MenuScreenContent. MenuScreenContent
 * chooses a portrait or landscape layout from the current orientation. The layouts only draw the
 * state and pass clicks back to the view model. The system back gesture and the on-screen back
 * entry both call backClicked.
 */
package menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compositionlocal.LocalConfiguration
import menu2.HandleMenuActions
import menu2.MenuScreenLandscape
import menu2.MenuScreenPortrait
import org.koin.compose.viewmodel.koinViewModel
import platform2.BackHandler
import platform.PlatformColors
import app.screen.ScreenOrientation
import app.theme2.GalrotixTheme as AppTheme
import app.ui.viewmodel.state

@Composable
fun MenuScreen() {
    // Koin ties the view model to the current ViewModelStoreOwner, so each recomposition reuses
    // the same instance and its state.
    val viewModel = koinViewModel<MenuViewModel>()
    // Reading through the delegate subscribes this composition to the state, so every new state
    // value recomposes the screen.
    val uiState by viewModel.state()
    HandleMenuActions { viewModel }
    // Sends system back to the same handler as the on-screen back entry, so both paths act the
    // same way.
    BackHandler { viewModel.backClicked() }

    MenuScreenContent(
        uiState = uiState,
        onBack = viewModel::backClicked,
        onSetting = viewModel::settingClicked,
        onAboutUs = viewModel::aboutUsClicked,
        onContactSupport = viewModel::contactSupportClicked,
        onFavorite = viewModel::favoriteClicked,
        onPrivacyPolicy = viewModel::onPrivacyPolicyClicked,
        onQuestionnaire = viewModel::onQuestionnaireClicked,
        onUserId = viewModel::userIdClicked
    )
}

/**
 * Holds no state of its own, and every callback defaults to a no-op, so it can be rendered from a
 * state value alone.
 */
@Composable
private fun MenuScreenContent(
    uiState: MenuViewModel.State,
    onBack: () -> Unit = {},
    onSetting: () -> Unit = {},
    onAboutUs: () -> Unit = {},
    onContactSupport: () -> Unit = {},
    onFavorite: () -> Unit = {},
    onPrivacyPolicy: () -> Unit = {},
    onQuestionnaire: () -> Unit = {},
    onUserId: () -> Unit = {}
){
    // Reading this composition local recomposes the content when orientation changes, and the when
    // below then swaps layouts.
    val screenOrientation = LocalConfiguration.current.orientation
    PlatformColors(Color.Transparent, Color.Transparent)
    // With indication = null, the full-screen click catcher shows no ripple, and remember keeps
    // one interaction source across recompositions.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(AppTheme.colors.surface.primary)
            // Swallows clicks so they don't reach whatever lies beneath the menu
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (screenOrientation) {
            ScreenOrientation.Portrait -> {
                val versionName = uiState.versionName
                val userId = uiState.userId
                // True only when the phone number is non-null and has at least one non-whitespace
                // character, so a null or all-space number counts as not signed in.
                val isAuthenticated = !uiState.phoneNumber.isNullOrBlank()
                val questionnaireLink = uiState.questionnaireLink
                MenuScreenPortrait(
                    versionName = versionName,
                    userId = userId,
                    isLoggedIn = isAuthenticated,
                    userName = questionnaireLink,
                    onBackClicked = onBack,
                    onSettingClicked = onSetting,
                    onAboutUsClicked = onAboutUs,
                    onContactSupportClicked = onContactSupport,
                    onFavoriteClicked = onFavorite,
                    onPrivacyPolicyClicked = onPrivacyPolicy,
                    onQuestionnaireClicked = onQuestionnaire,
                    onUserIdClicked = onUserId
                )
            }

            ScreenOrientation.Landscape -> {
                val versionName = uiState.versionName
                val userId = uiState.userId
                // Same rule as the portrait branch, but the landscape layout takes the result as
                // its enabled argument.
                val isAuthenticated = !uiState.phoneNumber.isNullOrBlank()
                val questionnaireLink = uiState.questionnaireLink
                // Unlike the portrait call, this one passes fillMaxSize explicitly, so the
                // landscape layout fills the Column.
                MenuScreenLandscape(
                    modifier = Modifier.fillMaxSize(),
                    versionName = versionName,
                    userId = userId,
                    enabled = isAuthenticated,
                    userType = questionnaireLink,
                    onBackClicked = onBack,
                    onSettingClicked = onSetting,
                    onAboutUsClicked = onAboutUs,
                    onContactSupportClicked = onContactSupport,
                    onFavoriteClicked = onFavorite,
                    onPrivacyPolicyClicked = onPrivacyPolicy,
                    onQuestionnaireClicked = onQuestionnaire,
                    onUserIdClicked = onUserId
                )
            }
        }
    }
}
