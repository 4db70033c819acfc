/*
 * Passes model, description and modifier straight to Coil's AsyncImage, which loads and draws the
 * image.
 */
package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

@Composable
fun CalbevanAsyncImage(model: Any?, contentDescription: String?, modifier: Modifier) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier)
}
