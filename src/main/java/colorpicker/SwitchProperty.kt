/*
 * A full-width row with the title at the start and the switch at the end, both centred vertically;
 * what the switch shows lives in a remembered state that only its own taps change.
 */
package colorpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme

/**
 * A titled on/off property of the preview panel. The switch starts at [checked] and keeps its own
 * state; every change is reported through [action].
 */
@Composable
fun SwitchProperty(
    title: String,
    checked: Boolean,
    action: (Boolean) -> Unit,
    color: Color = GalrotixTheme.colors.content.primary,
) {
    // Remembered without a key, so a later change to checked from the caller does not move the
    // switch.
    val isChecked = remember { mutableStateOf(checked) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = color)
        // The local state is set before action runs, so the switch shows the new value whatever
        // the callback does.
        Switch(
            checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                action(it)
            }
        )
    }
}
