/*
 * Shows a modal bottom sheet that tells the user there is no internet connection and offers a
 * single retry button. NoConnectionSheet gets the startup view model from the activity's view
 * model store through Koin and reads its state. It works out whether a retry is in progress and
 * passes that flag and the view model's retry handler to the stateless content composable. The
 * content draws an error icon, a centered title and description, and a full-width primary button.
 */
package nosplash.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.getActivity
import availability.NoSplashStartupViewModel
import compose.extension.state
import app.theme2.GalrotixTheme
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.components.ActionBarConfig
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.icons.AppIcon
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.feature.splash.R

@Composable
internal fun NoConnectionSheet() {
    // The current Koin scope is passed to resolveViewModel, so the view model's dependencies are
    // resolved from it.
    val scope = currentKoinScope()
    // The view model is scoped to the hosting activity, not the nearest store owner.
    val owner = LocalContext.current.getActivity() as ComponentActivity
    // Because the activity's store is used, recompositions get the same view model instance for as
    // long as that store keeps it.
    val viewModel = resolveViewModel(
        NoSplashStartupViewModel::class,
        owner.viewModelStore,
        extras = defaultExtras(owner),
        scope = scope,
    )
    val state by viewModel.state()
    // The flag is true only when the current sheet is NoConnection with isRetrying set, and false
    // for any other sheet state.
    val isRetrying = (state.sheet as? NoSplashStartupViewModel.SheetState2.NoConnection)?.isRetrying == true

    NoConnectionSheetContent(
        isRetrying = isRetrying,
        onRetryClick = viewModel::onRetryClick,
    )
}

/**
 * Takes only a plain flag and a callback, so it does not depend on the view model.
 */
@Composable
private fun NoConnectionSheetContent(
    isRetrying: Boolean,
    onRetryClick: () -> Unit,
) {
    // The retry button shows Loading while isRetrying is true and Enabled otherwise, calls
    // onRetryClick when tapped, and is tagged NO_CONNECTION_SHEET_RETRY for UI tests.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Default(
            icon = AppIcon(GalrotixTheme.icons.spot.highPriority.light.error),
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(R.string.errorparser_internetconnectionerror),
            description = stringResource(R.string.splash_connection_error),
        ),
        actionBar = ActionBarConfig.SingleAction(
            action = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(title = stringResource(R.string.splash_retrybtn)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("NO_CONNECTION_SHEET_RETRY"),
                    onClick = onRetryClick,
                    state = if (isRetrying) ButtonState.Loading else ButtonState.Enabled,
                )
            },
        ),
    )
}
