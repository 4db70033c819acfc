/*
 * Renders the number mask privacy setting as a Column holding a bold divider, a compact privacy
 * heading and a control row with a trailing switch.
 */
package ui.numbermask

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.LayoutMode
import components.heading.ModelMarker
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.ride.R

/**
 * The switch shows only the checked value passed in, and both the switch and a tap on the row call
 * onToggleClicked, so the caller must update checked for the switch to change.
 */
@Composable
fun NumberMaskSettingItem(checked: Boolean, onToggleClicked: () -> Unit) {
    Column {
        GalrotixDivider(
            type = DividerType.Bold(true)
        )
        GalrotixHeadingRow(
            config = HeadingRowConfig(
                description = stringResource(R.string.settings_privacy_header_title),
                trailing = ModelMarker.SecondaryModel,
                type = LayoutMode.Compact
            )
        )
        // onCheckedChange ignores the Boolean it receives, so the caller flips the value itself
        // instead of reading it from the switch.
        GalrotixControlRow(
            textFrameContent = TextFrameContent.TitleAndDescription(
                title = stringResource(R.string.settings_number_mask_title),
                description = stringResource(R.string.settings_number_mask_description),
                supportMultilineDescription = true
            ),
            trailingContent = ControlRowTrailingContent.Switch(
                checked = checked,
                onCheckedChange = { onToggleClicked() }
            ),
            onClick = onToggleClicked
        )
    }
}
