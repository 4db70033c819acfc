/*
 * Draws the walking settings block: a bold divider, a compact heading, then a switch row whose
 * title and description come from the walk configuration in WalkingViewModel state. The caller
 * owns the checked value and the toggle action, and this composable only reads text from the view
 * model.
 */
package walking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import compose.extension.state
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.LayoutMode
import components.heading.ModelMarker
import designsystem.textframe.TextFrameContent
import org.koin.androidx.compose.koinViewModel
import passenger.feature.walking.R

@Composable
fun WalkingSettingItem(
    checked: Boolean,
    onToggleClicked: () -> Unit,
) {
    // Taken from Koin rather than passed in, so the text comes from whichever WalkingViewModel
    // instance Koin supplies here.
    val viewModel: WalkingViewModel = koinViewModel()
    val uiState by viewModel.state()

    Column {
        GalrotixDivider(DividerType.Bold(true))
        GalrotixHeadingRow(
            config =
                HeadingRowConfig(
                    description = stringResource(id = R.string.setting_golden_spot_title),
                    trailing = ModelMarker.SecondaryModel,
                    type = LayoutMode.Compact,
                ),
        )
        // Until walkConfig is present, both texts are empty strings rather than null.
        val title = uiState.walkConfig?.settingTitle.orEmpty()
        val description = uiState.walkConfig?.settingDescription.orEmpty()
        // Tapping the row and flipping the switch both call onToggleClicked. The switch's new
        // value is ignored, so the caller must flip checked itself.
        GalrotixControlRow(
            textFrameContent =
                TextFrameContent.TitleAndDescription(
                    title = title,
                    description = description,
                    supportMultilineDescription = true,
                ),
            trailingContent =
                ControlRowTrailingContent.Switch(
                    checked = checked,
                    onCheckedChange = { onToggleClicked.invoke() },
                ),
            onClick = onToggleClicked,
        )
    }
}
