/*
 * Draws a divider by delegating to the Draw method of the given type.
 */
package designsystem.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GalrotixDivider(
    type: DividerType,
    modifier: Modifier = Modifier
) {
    type.Draw(modifier)
}
