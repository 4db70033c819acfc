/*
 * Shows one line of text, centered, in the caller's color with the Material h1 style.
 */
package app.compose.lazy

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TipListItem(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Center alignment acts within the Text's own width, which the caller's modifier controls.
    Text(
        text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h1
    )

}
