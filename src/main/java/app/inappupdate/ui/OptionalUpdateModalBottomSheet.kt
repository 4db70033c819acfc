/*
 * Shows an optional-update prompt as a modal bottom sheet with an illustration, a title, the
 * message followed by the changes as a bulleted list, and two stacked buttons. The caller supplies
 * the text and the callbacks. Both the update button and the remind-later button run their own
 * callback and then onDismiss, so onDismiss also fires after either choice, not only on a plain
 * dismiss. Optional overrides replace the default title and the update-button label. Two preview
 * composables wrap prepared content from OptionalUpdateModalSingletons in
 * PassengerOldPreviewTheme.
 */
package app.inappupdate.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.text3.ColorPalette
import compose.extension.LaunchOnce
import compose.extension.localized
import compose.extension.toBulletPointList
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage
import taxi.tap30.passenger.feature.superapp.R

/**
 * Optional update modal bottom sheet.
 *
 * @param message Main message of the bottom sheet
 * @param changes The optional changes to be shown to the user as a bulleted list after [message].
 * @param onUpdateClick To represent clicking on the action button.
 */
@Composable
fun OptionalUpdateModalBottomSheet(
    message: String,
    changes: List<String>,
    onShown: () -> Unit = {},
    onUpdateClick: () -> Unit,
    onDismiss: () -> Unit,
    onRemindLater: () -> Unit = {},
    verticalPadding: Dp = GalrotixTheme.paddings.padding16,
    containerColor: Color = Color.Transparent,
    buttonTextOverride: String? = null,
    titleOverride: String? = null
) {
    // onShown goes through LaunchOnce instead of being called in the body directly, because a
    // composable body can run again on every recomposition.
    LaunchOnce {
        onShown()
    }
    // The title is titleOverride when it is non-null, otherwise the update_sollafen string. The
    // description is the localized message with the bulleted changes appended right after it, and
    // overflow is cut with an ellipsis. The message also serves as the illustration's content
    // description. In each button the action callback runs before onDismiss, so a caller that
    // closes the sheet in onDismiss already knows which action was picked. Only the update label
    // can be overridden; the remind-later label always comes from resources.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Illustration(
            modalImage = IllustrationModalImage.ResourceWithBackground(
                painter = painterResource(R.drawable.ic_optional_update),
                contentDescription = message,
                imageHeight = 165.dp,
                boxHeight = 200.dp,
                backgroundColor = ColorPalette.yellow300
            )
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.StartTextAlignment,
            title = titleOverride ?: stringResource(R.string.update_sollafen),
            description = message.localized() + changes.toBulletPointList(),
            descriptionTextOverflow = TextOverflow.Ellipsis
        ),
        actionBar = ActionBarConfig.TwoActionVertical(
            false,
            false,
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = buttonTextOverride ?: stringResource(R.string.update)
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onUpdateClick()
                        onDismiss()
                    }
                )
            },

            secondAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.remind_me_later)
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onRemindLater()
                        onDismiss()
                    }
                )
            },
        ),
        onDismiss = { onDismiss() },
        padding = verticalPadding,
        backgroundColor = containerColor
    )
}

/**
 * Renders oldThemeUpdateModalPreview inside the old passenger preview theme, with LocalNavigation
 * passed as the navigation local.
 */
@Composable
fun OptionalUpdateModalBottomSheetPreview() {
    PassengerOldPreviewTheme(
        localNavigation = LocalNavigation,
        content = OptionalUpdateModalSingletons.oldThemeUpdateModalPreview
    )
}

/**
 * Wraps content the same way as the preview above, but uses oldThemeListPreview as the content.
 */
@Composable
fun OptionalUpdateWithChangesModalBottomSheetPreview() {
    PassengerOldPreviewTheme(
        localNavigation = LocalNavigation,
        content = OptionalUpdateModalSingletons.oldThemeListPreview
    )
}
