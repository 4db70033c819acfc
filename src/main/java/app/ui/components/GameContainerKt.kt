/*
 * Fills all the space the parent allows, with the caller's modifier applied first, and runs the
 * given content in the resulting BoxScope.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GameContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // Using fillMaxSize for any screen size
    Box(modifier = modifier.fillMaxSize(), content = content)
}
