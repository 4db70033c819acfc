/*
 * Draws a narrow vertical stack of small dots in the theme's separator color. The caller sets the
 * number of dots and the space around each one, and the width is fixed.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.separator
import app.compose.component.Circle

@Composable
fun VerticalDotSeparator(
    count: Short = 4,
    spacing: Dp = 2.0.dp,
    modifier: Modifier = Modifier
) {
    // Padding is applied before width, so 24dp is the inner width and the column takes 56dp in
    // all.
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.0.dp,
                vertical = 0.0.dp
            )
            .width(24.0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each pass adds 1 + spacing + 2 + spacing + 1 dp of height. With the defaults that is 8dp
        // per dot and 32dp for four dots. A count of zero or less draws nothing.
        repeat(count.toInt()) {
            Spacer(Modifier.size(1.dp))
            Circle(
                color = MaterialTheme.colors.separator,
                modifier = Modifier
                    .padding(
                        vertical = spacing,
                        horizontal = 0.dp
                    )
                    .size(2.dp)
            )
            Spacer(Modifier.size(1.dp))
        }
    }
}
