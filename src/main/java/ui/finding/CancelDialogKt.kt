/*
 * Registers the cancel-ride dialog destination and draws one of two bottom-sheet variants. The
 * destination parses JSON cancellation info from the route arguments and maps it to a dialog UI
 * model. The model's subtype picks the default or the early-give-up sheet. Both sheets share one
 * two-button action bar: the first button and dismissal call onContinueClick, and the second calls
 * onCancelRequestClick. The second button shows loading while the cancel state is Loading.
 * Failures in that state are passed to CancelDialogFailureHandler, which shows a toast.
 */
package ui.finding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import com.google.gson.Gson
import compose.extension.fullWidthDialog
import dialog.model.CancelDialogButtonUiModel
import dialog.model.CancelDialogUiModelMapper
import dialog.model.DialogContentUiModel
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.resource.Resource
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.icons.AppIcon
import routes.FindingCancelDialogRoute
import finding.navigation.arguments
import finding.navigation.navigationRoute
import finding.navigation.rememberArguments
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import app.resource.Loading
import taxi.tap30.passenger.R
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage.BannerUrlImage
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo
import ui.snackbar.localToast as LocalToast

/**
 * Default variant: it uses an error spot icon and fixed continue and cancel labels from string
 * resources, with no custom button colors.
 */
@Composable
fun DefaultCancelDialog(
    uiModel: DialogContentUiModel.Default,
    isLoading: Boolean,
    onContinueClick: () -> Unit,
    onCancelRequestClick: () -> Unit,
) {
    // The title is resolved once and reused as the image description and the paragraph title.
    val localizedTitle = uiModel.title.value

    GalrotixModalBottomSheet(
        image =
            GalrotixModalImage.Default(
                AppIcon(GalrotixTheme.icons.spot.lowPriority.error),
                localizedTitle,
            ),
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = localizedTitle,
                description = uiModel.description.value,
            ),
        onDismiss = onContinueClick,
        actionBar =
            cancelDialogActionBar(
                CancelDialogButtonUiModel(StringResource.Resource(R.string.default_cancel_dialog_continue_cta)),
                CancelDialogButtonUiModel(StringResource.Resource(R.string.default_cancel_dialog_cancel_cta)),
                isLoading = isLoading,
                onFirstButtonClick = onContinueClick,
                onSecondButtonClick = onCancelRequestClick,
            ),
    )
}

/**
 * Early-give-up variant: its button labels and colors come from the UI model instead of fixed
 * resources.
 */
@Composable
fun EarlyGiveUpCancelDialog(
    uiModel: DialogContentUiModel.EarlyGiveUp,
    isLoading: Boolean,
    onContinueClick: () -> Unit,
    onCancelRequestClick: () -> Unit,
) {
    val title = uiModel.title.value

    // The banner is loaded from the model's URL, with its box and maximum height both fixed at
    // 200dp.
    val illustrationImage =
        BannerUrlImage(
            imageUrl = uiModel.imageUrl,
            contentDescription = title,
            boxHeight = 200.dp,
            maxHeight = 200.dp,
        )

    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(modalImage = illustrationImage),
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = title,
                description = uiModel.description.value,
            ),
        onDismiss = onContinueClick,
        actionBar =
            cancelDialogActionBar(
                uiModel.dismissButton,
                uiModel.giveUpButton,
                isLoading = isLoading,
                onFirstButtonClick = onContinueClick,
                onSecondButtonClick = onCancelRequestClick,
            ),
    )
}

/**
 * Builds the shared two-button bar. Only the second button receives a state, so only it can show
 * loading. The first button is always a Ghost button.
 */
fun cancelDialogActionBar(
    firstUiModel: CancelDialogButtonUiModel,
    secondUiModel: CancelDialogButtonUiModel,
    isLoading: Boolean,
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
): ActionBarConfig.TwoActionHorizontal =
    ActionBarConfig.TwoActionHorizontal(
        false,
        firstAction = {
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = firstUiModel.text.value),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = firstUiModel.backgroundColor,
                contentColor = firstUiModel.textColor,
                onClick = onFirstButtonClick,
            )
        },
        secondAction = {
            GalrotixButton(
                type =
                    if (secondUiModel.backgroundColor == null) {
                        // A second button with no background color falls back to the Destructive
                        // style.
                        ButtonType.Destructive
                    } else {
                        // A custom background color switches the second button to Primary so that
                        // color is applied.
                        ButtonType.Primary
                    },
                size = ImageSize.Large,
                content = ButtonContent.Pill(title = secondUiModel.text.value),
                modifier = Modifier.fillMaxWidth(),
                state = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
                backgroundColor = secondUiModel.backgroundColor,
                contentColor = secondUiModel.textColor,
                onClick = onSecondButtonClick,
            )
        },
    )

/**
 * The cancel state is read inside the dialog body, so changes to it recompose the sheet and update
 * the loading flag.
 */
fun NavGraphBuilder.cancelDialog(
    onContinueClick: () -> Unit,
    onCancelRequestClick: () -> Unit,
    cancelRideState: State<Resource<Unit>>,
) = fullWidthDialog(
    FindingCancelDialogRoute.navigationRoute(),
    FindingCancelDialogRoute.arguments(),
) { backStackEntry ->
    val errorMsgToast = LocalToast.current
    val context = LocalContext.current

    // Missing navigation arguments fall back to an empty bundle, so argument parsing still runs.
    val cancelDialogArgs =
        FindingCancelDialogRoute.rememberArguments(backStackEntry.arguments ?: bundleOf())

    // Keyed on the raw JSON string, so parsing and mapping rerun only when that argument changes,
    // not on every recomposition.
    val cancellationInfo =
        remember(cancelDialogArgs.cancellationInfo) {
            try {
                // Any parse failure, such as malformed JSON, is caught and becomes null; the
                // mapper then receives that null.
                Gson().fromJson(
                    cancelDialogArgs.cancellationInfo,
                    FindingCancellationInfo::class.java,
                )
            } catch (throwable: Throwable) {
                null
            }.let(CancelDialogUiModelMapper::toCancelDialogUiModel)
        }

    // The effect restarts whenever the cancel state value changes, so a new failure shows one
    // toast and recomposing with the same value shows none.
    LaunchedEffect(cancelRideState.value) {
        cancelRideState.value?.onFailed { error, message ->
            CancelDialogFailureHandler.handleCancelFailure(errorMsgToast, context, error, message)
        }
    }

    // The sheet is chosen from the mapped model's subtype. Both sheets derive isLoading from the
    // same state read.
    when (cancellationInfo) {
        is DialogContentUiModel.Default ->
            DefaultCancelDialog(
                cancellationInfo,
                isLoading = cancelRideState.value is Loading,
                onContinueClick = onContinueClick,
                onCancelRequestClick = onCancelRequestClick,
            )

        is DialogContentUiModel.EarlyGiveUp ->
            EarlyGiveUpCancelDialog(
                cancellationInfo,
                isLoading = cancelRideState.value is Loading,
                onContinueClick = onContinueClick,
                onCancelRequestClick = onCancelRequestClick,
            )

        // When mapping gives no content, the dialog destination draws nothing.
        null -> Unit
    }
}
