/*
 * Hosts any ActionBarConfig in a full-width column, drawing an optional divider before delegating
 * the rest of the layout to the config.
 */
package actionbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shapes.CalbevanTheme

@Composable
fun CalbevanActionBar(
    actionBarConfig: ActionBarConfig,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drawn before InternalContent so the divider sits above the actions in the column.
        if (actionBarConfig.hasDivider) {
            Divider(color = CalbevanTheme.colors.border.primary)
        }
        actionBarConfig.InternalContent()
    }
}
