/*
 * Draws a top bar as a column holding one full-width row, padded 16dp at the sides and 8dp at the
 * top. The back button sits at the start and the menu button at the end. A back click is always
 * passed on, but a menu click reaches its callback only while isMenuEnabled is true.
 */
package app.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.feature.ridepreview.R
import app.compose.toolbar.ToolbarBackButton
import app.compose.toolbar.ToolbarMenuButton

/**
 * The default back icon color is read from the current MaterialTheme colors during composition.
 */
@Composable
fun OriginTopNavigationMenu(
    isMenuEnabled: Boolean,
    onBackIconClicked: () -> Unit,
    onMenuButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    backIconColor: Color = MaterialTheme.colors.primary,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The content description comes from a string resource so screen readers can announce
            // the button.
            ToolbarBackButton(
                color = backIconColor,
                contentDescription = stringResource(R.string.navigate_back_content_description),
                onClick = onBackIconClicked
            )

            Spacer(
                modifier = Modifier
                    .width(16.dp)
                    .height(2.dp)
            )
            // Weight 1f fills all remaining row width, pushing the menu button to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            ToolbarMenuButton(
                onClick = { if (isMenuEnabled) onMenuButtonClicked() },
            )
        }
    }
}
