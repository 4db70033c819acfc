/*
 * Hides content by drawing it fully transparent, while it still takes up layout space.
 */
package app.action

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

fun Modifier.visible(isVisible: Boolean) = this.then(Modifier.alpha(if (isVisible) 1f else 0f))
