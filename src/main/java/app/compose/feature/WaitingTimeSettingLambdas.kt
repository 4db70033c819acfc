/*
 * Keeps two composable lambdas as object properties, so each is built once and the same instance
 * is reused: one draws a waiting-time number inside AnimatedContent, the other lays out two
 * WaitingTimeSetting samples in a column.
 */
package app.compose.feature

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyActionable
import app.ui.theme.title
import compose.extension.localized

object WaitingTimeSettingLambdas {
    /**
     * Receives the animated target value as waitingTime and draws it localized on one line,
     * centred in a fixed 24dp width, so the slot keeps the same size whatever number is shown.
     */
    val waitingTimeContentLambda: @Composable AnimatedContentScope.(Int) -> Unit = { waitingTime ->
        Text(
            modifier = Modifier.width(24.dp),
            text = waitingTime.localized(),
            style = MaterialTheme.typography.bodyActionable.copy(
                color = MaterialTheme.colors.title,
            ),
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }

    val waitingTimePreviewLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first sample passes 0 and true, the second passes 5 and false, and both share
            // false and 5 and ignore changes.
            WaitingTimeSetting(
                0,
                true,
                false,
                5,
                onChanged = {},
            )
            WaitingTimeSetting(
                5,
                false,
                false,
                5,
                onChanged = {},
            )
        }
    }
}
