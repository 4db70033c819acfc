/*
 * Lays out a title above a description as centered white text in a column, styled with the theme's
 * headline and body typography.
 */
package app.splash4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme

@Composable
internal fun SplashErrorSection(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // Top arrangement stacks both texts from the column's top edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Full width lets TextAlign.Center center each wrapped line across the column.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.headline.xSmall
        )

        // Padding comes before fillMaxWidth, so the text fills the column width minus the
        // horizontal padding on both sides, with a top gap below the title.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding8)
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.medium
        )
    }
}
