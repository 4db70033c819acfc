package app.tile

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Kotlin form of SuperAppImagePreview.java (decompiled Compose code that Kotlin callers cannot
 * call).
 */
object SuperAppImagePreview {

    /**
     * Draws the drawable stretched to the modifier's bounds (FillBounds ignores the aspect ratio).
     */
    @Composable
    fun ImagePreview(imageId: Int, modifier: Modifier) {
        Image(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillBounds,
        )
    }
}
