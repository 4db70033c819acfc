/*
 * Stacks the voice bar above the compass button, aligned to the start edge with a fixed 16 dp gap,
 * and passes the voice callbacks straight through to the bar.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compass.CompassFab
import ui.settings.model.VoiceModeUiModel

@Composable
fun RoutingBottomOfTopBarContent(
    voiceMode: VoiceModeUiModel,
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    onVoiceBarClicked: () -> Unit,
    onVoiceModeClicked: (VoiceModeUiModel) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isMuted is passed as isExpanded, so the voice bar is expanded exactly when voice is
        // muted.
        VoiceBar(
            voiceModeUiModel = voiceMode,
            isExpanded = isMuted,
            onVoiceBarClicked = onVoiceBarClicked,
            onVoiceModeClicked = onVoiceModeClicked,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // CompassFab is called with no arguments, so none of this composable's inputs reach it.
        CompassFab()
    }
}
