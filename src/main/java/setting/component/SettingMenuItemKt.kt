/*
 * Builds one settings entry as a column of a bold divider, a compact heading row and a control row
 * with a title, a description and a switch.
 */
package setting.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.LayoutMode
import components.heading.ModelMarker
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent

@Composable
fun SettingMenuItem(
    headingText: String,
    title: String,
    description: String,
    checked: Boolean,
    onToggleClicked: () -> Unit
) {
    Column {
        GalrotixDivider(DividerType.Bold(true))

        // The heading text goes in the config's description slot, with a SecondaryModel marker at
        // the end.
        GalrotixHeadingRow(
            config = HeadingRowConfig(
                description = headingText,
                trailing = ModelMarker.SecondaryModel,
                type = LayoutMode.Compact
            )

        )
        // A switch change and a tap on the row both call onToggleClicked, and the switch's new
        // value is ignored. The caller must flip its own state and pass it back as checked.
        GalrotixControlRow(
            textFrameContent = TextFrameContent.TitleAndDescription(
                title = title,
                description = description,
                true
            ),
            trailingContent = ControlRowTrailingContent.Switch(
                checked = checked,
                onCheckedChange = { onToggleClicked() }
            ),
            onClick = onToggleClicked
        )

    }

}
