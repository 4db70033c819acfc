/*
 * Shows a captioned row of three equal-width options for the app mode: Light, System and Dark, in
 * that order. The row holds no state of its own. Each option's selected flag comes from comparing
 * it with the AppMode passed in, and a click only reports that option's mode through
 * onAppModeChanged. The highlight therefore moves only after the caller passes the new value back.
 */
package setting.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.shapes.CalbevanThemePreview
import ui.settings.model.AppMode

/**
 * Selection is an equality check per option, so at most one option is marked at a time. The
 * modifier parameter applies only to the outer Column.
 */
@Composable
fun ThemeSettingRow(
    appModeUiModel: AppMode,
    onAppModeChanged: (AppMode) -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(BellazaStrings.bellaza_map_settings),
            modifier = Modifier.padding(
                vertical = CalbevanTheme.paddings.p10,
                horizontal = CalbevanTheme.paddings.p16
            ),
            color = CalbevanTheme.colors.content.tertiary,
            style = CalbevanTheme.typography.label.small
        )

        // Each of the three items gets weight(1f). The row's width, after p12 side padding and two
        // p16 gaps, is split into equal thirds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CalbevanTheme.paddings.p8, horizontal = CalbevanTheme.paddings.p12),
            horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
            verticalAlignment = Alignment.Top,
        ) {
            // Theme Mode Selection
            SettingModelItem(
                selected = appModeUiModel == AppMode.Light,
                icon = null,
                title = stringResource(BellazaStrings.bellaza_day),
                onClick = { onAppModeChanged(AppMode.Light) },
                modifier =  Modifier.weight(1f)
            )

            SettingModelItem(
                selected = appModeUiModel == AppMode.System,
                icon = null,
                title = stringResource(BellazaStrings.bellaza_automatic),
                onClick = { onAppModeChanged(AppMode.System) },
                modifier = Modifier.weight(1f)
            )

            // Dark is the last option; its click sends AppMode.Dark whatever mode is currently
            // selected, including Dark itself.
            SettingModelItem(
                selected = appModeUiModel == AppMode.Dark,
                icon = null,
                title = stringResource(BellazaStrings.bellaza_night),
                onClick = { onAppModeChanged(AppMode.Dark) },
                modifier = Modifier.weight(1f)
            )
        }

    }

}

@Preview
@Composable
fun ThemeSettingRowPreview() {
    // The preview starts on System, so the middle option shows as selected. The empty callback
    // means clicks in the preview change nothing.
    CalbevanThemePreview {
        ThemeSettingRow(
            appModeUiModel = AppMode.System,
            onAppModeChanged = {})
    }
}
