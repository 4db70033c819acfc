/*
 * Shows a labelled voice-mode picker with three options side by side, each marked selected when it
 * equals the passed mode. No state is kept here: a click only reports that option's value through
 * onVoiceModeChange. The caller must store that value and pass it back in for the highlight to
 * move.
 */
package menu2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme
import setting.ui.component.SettingModelItem
import ui.settings.model.VoiceModeUiModel

/**
 * The given modifier styles only the outer column; the header text and the option row build their
 * own modifiers.
 */
@Composable
fun VoiceSettingRow(
    voiceModeUiModel: VoiceModeUiModel,
    onVoiceModeChange: (VoiceModeUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(BellazaStrings.bellaza_voice_settings),
            modifier = Modifier.padding(
                horizontal = AppTheme.paddings.p16,
                vertical = AppTheme.paddings.p10
            ),
            color = AppTheme.colors.content.tertiary,
            style = AppTheme.typography.label.small
        )

        // fillMaxWidth gives the row the full width, which the three weight(1f) items then split
        // into equal thirds after the p16 spacing between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.paddings.p12, vertical = AppTheme.paddings.p8),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.p16),
            verticalAlignment = Alignment.Top
        ) {
            // Selection is by equality, so a mode matching none of the three leaves all
            // unselected; clicking an already selected option still invokes the callback.
            SettingModelItem(
                icon = BellazaIcons.ic_bellaza_voice_mode_active,
                selected = voiceModeUiModel == VoiceModeUiModel.Active,
                title = stringResource(BellazaStrings.bellaza_on),
                onClick = { onVoiceModeChange(VoiceModeUiModel.Active) },
                modifier = Modifier.weight(1f)
            )
            // Follows the same pattern as the item above, reporting Warning.
            SettingModelItem(
                icon = BellazaIcons.ic_bellaza_voice_mode_warning,
                selected = voiceModeUiModel == VoiceModeUiModel.Warning,
                title = stringResource(BellazaStrings.bellaza_warning),
                onClick = { onVoiceModeChange(VoiceModeUiModel.Warning) },
                modifier = Modifier.weight(1f)
            )
            // Reports Inactive and is labelled with the off string.
            SettingModelItem(
                icon = BellazaIcons.ic_bellaza_voice_mode_inactive,
                selected = voiceModeUiModel == VoiceModeUiModel.Inactive,
                title = stringResource(BellazaStrings.bellaza_off),
                onClick = { onVoiceModeChange(VoiceModeUiModel.Inactive) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}
