/*
 * Renders a confirmation bottom sheet for deleting a direct debit contract. It shows an error spot
 * icon in negative colors, a centered title and description from string resources, and two stacked
 * buttons. The composable keeps no state of its own: the caller passes isLoading and receives the
 * three possible user actions through separate callbacks.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.feature.directdebit.R

/**
 * The single isLoading flag sets both button states together. When true, the destructive confirm
 * button gets ButtonState.Loading and the ghost "not now" button gets ButtonState.Disabled. When
 * false, both are Enabled, so the two buttons never disagree about loading.
 */
@Composable
fun DirectDebitDeleteContractDialog(
    isLoading: Boolean,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onDimClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet's own onDismiss is wired to onDimClick, not onDismissClick, so the caller can tell
    // the ghost button apart from the sheet being dismissed. The caller's modifier reaches only
    // the sheet, while each button fills the width with its own fresh Modifier.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Spot(
            backgroundSize = 64.dp,
            icon = GalrotixTheme.icons.outlined.error,
            iconSize = 36.dp,
            tint = GalrotixTheme.colors.content.negative,
            backgroundColor = GalrotixTheme.colors.surface.negativeLight
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(id = R.string.direct_debit_delete_title),
            description = stringResource(id = R.string.direct_debit_delete_description)
        ),
        actionBar = ActionBarConfig.TwoActionVertical(
            firstAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Destructive,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.direct_debit_delete_confirm_button)
                    ),
                    size = ImageSize.Large,
                    onClick = onConfirmClick,
                    state = if (isLoading) ButtonState.Loading else ButtonState.Enabled
                )
            },
            secondAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Ghost,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.not_now_label)
                    ),
                    size = ImageSize.Large,
                    onClick = onDismissClick,
                    state = if (isLoading) ButtonState.Disabled else ButtonState.Enabled
                )
            }
        ),
        onDismiss = onDimClick,
        modifier = modifier
    )
}
