/*
 * Wraps Coil's AsyncImage and passes model, content description and modifier straight through.
 */
package app.maps.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/**
 * modifier has no default value, so every caller must pass one.
 */
@Composable
internal fun CalbevanAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
) {
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
    )
}
