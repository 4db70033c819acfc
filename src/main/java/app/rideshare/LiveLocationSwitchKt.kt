/*
 * Shows one control row with a filled pin-wave icon, a title and description read from string
 * resources, and a trailing switch. The function holds no state: the caller supplies isChecked and
 * receives each toggle through onCheckChange.
 */
package app.rideshare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.ride.share.R

@Composable
internal fun LiveLocationSwitch(
    isChecked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the whole row, not to the switch alone.
    GalrotixControlRow(
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = stringResource(id = R.string.live_location_title),
            description = stringResource(id = R.string.live_location_description),
        ),
        trailingContent = ControlRowTrailingContent.Switch(
            checked = isChecked,
            tag = "QuateVikLiveLocationCheckbox",
            onCheckedChange = onCheckChange,
        ),
        modifier = modifier,
        leadingContent = RowLeadingContent.Icon.withDefaults(GalrotixTheme.icons.filled.pinWave),
    )
}
