package setting.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ui.settings.model.AppMode

// Shows one theme row per theme; clicking a row does nothing.
internal val themeSettingRows: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One row for every AppMode entry, in declaration order.
        AppMode.entries.forEach { themeActiveNow ->
            ThemeSettingRow(themeActiveNow, {})
        }
    }
}
