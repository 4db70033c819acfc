/*
 * Renders one action row with a siren icon tinted negative, a title and multiline description from
 * string resources, and a trailing chevron button.
 */
package safety.ui

import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.safety.R

/**
 * The modifier is applied to the action row alone, and every other option is fixed here.
 */
@Composable
fun ActivateSafetyCard(
    onSafetyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both the chevron button and the row itself call onSafetyClick, so tapping either place
    // triggers the same action. The card holds no state.
    GalrotixActionRow(
        trailingContent = ActionRowTrailingContent.CircularIcon(
            options = ActionRowTrailingContent.IconButtonOptions(
                icon = GalrotixTheme.icons.outlined.chevronRight,
                onClick = onSafetyClick,
                buttonSize = ImageSize.Medium,
                buttonType = ButtonType.Naked,
            )
        ),
        modifier = modifier,
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = stringResource(R.string.safety_card_alarm_question_title),
            description = stringResource(R.string.safety_card_alarm__description_text),
            supportMultilineDescription = true
        ),
        leadingContent = RowLeadingContent.Icon.withDefaults(
            icon = GalrotixTheme.icons.filled.siren,
            tint = GalrotixTheme.colors.content.negative,
        ),
        onClick = onSafetyClick
    )
}
