/*
 * Wraps trailing row controls in a centered box with theme paddings.
 */
package control

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

/**
 * Uses padding16 on the start and padding8 on the other sides, so there is more space before the
 * control than around it.
 */
@Composable
fun trailingContainer(content: @Composable () -> Unit) = Box(
    modifier = Modifier.padding(
        start = GalrotixTheme.paddings.padding16,
        end = GalrotixTheme.paddings.padding8,
        top = GalrotixTheme.paddings.padding8,
        bottom = GalrotixTheme.paddings.padding8,
    ),
    contentAlignment = Alignment.Center,
) { content.invoke() }
