package coriderjustice.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun CoRiderJusticeCollapsedDescriptionHeader(
    description: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any padding it adds sits outside this padding12
    // horizontal and padding6 top inset.
    Column(
        modifier = modifier
            .then(
                Modifier.padding(
                    horizontal = GalrotixTheme.paddings.padding12,
                ),
            )
            .padding(
                start = 0.dp,
                top = GalrotixTheme.paddings.padding6,
                end = 0.dp,
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = description,
            style = GalrotixTheme.typography.body.small,
        )
        // Matches the padding6 top inset, so the description has the same gap above and below.
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding6))
    }
}
