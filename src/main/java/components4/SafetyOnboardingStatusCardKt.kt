package components4

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.menu.R
import app.theme2.GalrotixTheme

/**
 * Renders the safety menu row. current and total reach the progress bar unchanged, nulls included.
 */
@Composable
fun SafetyOnboardingStatusCard(
    current: Int?,
    total: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background so the gradient is painted inside the round12 shape; in the
    // reverse order the corners would stay square.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = stringResource(id = R.string.menu_safety),
            description = stringResource(id = R.string.safety_onboaring_description),
            supportMultilineDescription = true,
        ),
        modifier = modifier
            .clip(GalrotixTheme.shapes.round12)
            .background(brush = GalrotixTheme.colors.surfaceGradient.grayBlue),
        trailingContent = SelectorRowTrailingContent.ProgressBar(current, total),
        onClick = onClick,
    )
}
