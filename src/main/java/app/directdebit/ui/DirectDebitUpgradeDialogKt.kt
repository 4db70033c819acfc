/*
 * Renders a bottom sheet prompting the user to upgrade their direct debit contract. It shows an
 * info spot icon in accent colors, a centered notice title with the migrate description, and two
 * stacked buttons. It follows the same layout and parameter contract as
 * DirectDebitDeleteContractDialog. It differs only in icon, colors, texts and a Primary rather
 * than Destructive confirm button, and all state stays with the caller.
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
 * isLoading chooses both button states at once. True gives the update button Loading and the "not
 * now" button Disabled, and false leaves both Enabled. There is no combination where only one
 * button reflects loading.
 */
@Composable
fun DirectDebitUpgradeDialog(
    isLoading: Boolean,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onDimClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onDimClick becomes the sheet's onDismiss, kept apart from onDismissClick on the ghost
    // button. The caller's modifier is applied to the sheet alone, never to the buttons.
    GalrotixModalBottomSheet(
        image = GalrotixModalImage.Spot(
            backgroundSize = 64.dp,
            icon = GalrotixTheme.icons.outlined.info,
            iconSize = 36.dp,
            tint = GalrotixTheme.colors.content.accent,
            backgroundColor = GalrotixTheme.colors.surface.accentLight
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.CenterTextAlignment,
            title = stringResource(
                id = R.string.contract_upgrade_notice_title
            ),
            description = stringResource(id = R.string.direct_debit_migrate_description)
        ),
        actionBar = ActionBarConfig.TwoActionVertical(
            firstAction = {
                GalrotixButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = ImageSize.Large,
                    onClick = onConfirmClick,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.update_direct_debit_contract_label)
                    ),
                    type = ButtonType.Primary,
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
