/*
 * Defines a reusable composable that draws the theme's filled camera icon in the accent color,
 * with no content description.
 */
package app.imagecrop2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * Size comes before padding, so the 4 dp padding sits inside the 24 dp box and the icon draws in
 * 16 dp.
 */
internal val ProfileAvatarLambda1: @Composable () -> Unit = {
        Icon(
            imageVector = GalrotixTheme.icons.filled.camera,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(4.dp),
            tint = GalrotixTheme.colors.content.accent
        )
}
