/*
 * Adapts a moko FontResource into a Compose Font built from its Android font resource id, with the
 * Font cached by remember so recompositions reuse it.
 */
package app.resources.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import dev.icerock.moko.resources.FontResource

@Composable
fun FontResource.asFont(
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal,
): Font = remember(fontResourceId) {
    Font(
        resId = fontResourceId,
        weight = weight,
        style = style,
    )
}
