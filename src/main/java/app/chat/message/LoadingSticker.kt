package app.chat.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme2.GalrotixTheme

/**
 * Placeholder shown in a sticker's place while it loads (or when it fails to load): a rounded
 * block in the secondary surface colour, sized by the caller's modifier.
 */
@Composable
fun LoadingSticker(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(GalrotixTheme.shapes.round12)
            .background(GalrotixTheme.colors.surface.secondary),
    )
}
