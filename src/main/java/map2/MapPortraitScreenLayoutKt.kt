/*
 * Stacks two slots in one Box. Because backContent is composed first, content is drawn above it
 * wherever the two overlap.
 */
package map2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MapPortraitScreenLayout(
    modifier: Modifier = Modifier,
    backContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    Box (modifier) {
        backContent()
        content()
    }
}
