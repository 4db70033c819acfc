/*
 * Passes LaunchOnce a block that invokes the screenInShowing callback.
 */
package components3

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce

@Composable
fun HandleScreenInShowing(screenInShowing: () -> Unit) {
    LaunchOnce {
        screenInShowing.invoke()
    }
}
