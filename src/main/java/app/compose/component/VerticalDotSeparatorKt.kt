/*
 * Stacks dotCount small dots in a 24 dp wide column with 16 dp of padding on each side, centered
 * horizontally and colored with the theme's separator color. Each dot is a Circle call wrapped in
 * 1 dp spacers, with spacing applied above and below it.
 */
package app.compose.component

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

@Composable
fun VerticalDotSeparator(
    dotCount: Short = 4,
    spacing: Dp = 2.dp,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .width(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each dot takes 4 dp plus twice spacing; the defaults give 8 dp per dot and 32 dp for
        // four, and a dotCount of zero or less draws nothing.
        for (i in 0 until dotCount) {
            Spacer(modifier = Modifier.size(1.dp))
            Circle(
                modifier = Modifier
                    .padding(vertical = spacing, horizontal = 0.dp)
                    .size(2.dp),
                color = MaterialTheme.colors.separator
            )
            Spacer(modifier = Modifier.size(1.dp))
        }
    }
}
