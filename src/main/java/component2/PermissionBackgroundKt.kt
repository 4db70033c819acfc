@file:JvmName("PermissionBackgroundKt")

package component2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The street picture behind the permission screen, faded into the surface colour towards the
 * bottom.
 */
@Composable
fun PermissionBackgroundContent(modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier = modifier, content = ComposableSingletons.lambda1)
}
