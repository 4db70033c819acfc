/*
 * Shows a bottom-sheet confirmation for changing the direct-debit bank, with a negative-toned info
 * icon, a centered title and description, and two stacked buttons. The caller owns the loading
 * flag and all three callbacks, so the dialog only reflects state and reports taps.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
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
 * While isLoading is true, the confirm button shows its loading state and the dismiss button is
 * disabled. This keeps the user from cancelling while the request started by confirm is still in
 * progress.
 */
@Composable
fun DirectDebitChangeBankDialog(
    isLoading: Boolean,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onDimClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Dismissing the sheet from outside its buttons calls onDimClick, not onDismissClick. The
    // caller can therefore handle a scrim tap differently from the "not now" button.
    GalrotixModalBottomSheet(
        modifier = modifier,
        image = GalrotixModalImage.Spot(
            backgroundSize = 64.dp,
            icon = GalrotixTheme.icons.outlined.info,
            iconSize = 36.dp,
            tint = GalrotixTheme.colors.content.negative,
            backgroundColor = GalrotixTheme.colors.surface.negativeLight,
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            title = stringResource(id = R.string.change_direct_debit_bank_label),
            description = stringResource(id = R.string.direct_debit_changeBank_description),
            layout = TextAlignment.CenterTextAlignment,
        ),
        onDismiss = onDimClick,
        actionBar = ActionBarConfig.TwoActionVertical(
            false,
            firstAction = {
                GalrotixButton(
                    type = ButtonType.Destructive,
                    size = ImageSize.Large,
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(stringResource(id = R.string.direct_debit_delete_confirm_button)),
                    onClick = onConfirmClick,
                    state = if (isLoading) ButtonState.Loading else ButtonState.Enabled
                )
            },
            secondAction = {
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonContent.Pill(stringResource(id = R.string.not_now_label)),
                    onClick = onDismissClick,
                    state = if (isLoading) ButtonState.Disabled else ButtonState.Enabled
                )
            }
        )
    )
}
