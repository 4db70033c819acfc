/*
 * Shows a bottom-sheet modal about the hearing-impaired mode, with a deaf icon, a centred title
 * and description, and one full-width ghost "got it" button. The caller owns whether the sheet is
 * shown: tapping the button and dismissing the sheet both call onDismissClick.
 */
package app.hearingimpaired

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.icons.AppIcon
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage

@Composable
fun HearingImpairedModal(
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GalrotixModalBottomSheet(
        image =
            GalrotixModalImage.Default(
                icon = AppIcon(GalrotixTheme.icons.outlined.deaf),
                contentDescription = stringResource(app.ui.R.string.hearing_impaired_title),
            ),
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.CenterTextAlignment,
                title = stringResource(app.ui.R.string.hearing_impaired_title),
                description =
                    stringResource(app.ui.R.string.hearing_impaired_modal_description),
            ),
        actionBar =
            ActionBarConfig.SingleAction(
                padded = false,
            ) {
                // onClick receives the caller's callback directly, while onDismiss wraps the same
                // callback in a lambda, so both paths have the same effect.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Large,
                    content =
                        ButtonContent.Pill(
                            title = stringResource(app.ui.R.string.common_got_it),
                        ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismissClick,
                )
            },
        modifier = modifier,
        onDismiss = { onDismissClick() },
    )
}
