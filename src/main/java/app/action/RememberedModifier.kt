/*
 * Adds a modifier that is built once, on first composition, and reused on every recomposition
 * because remember is given no keys.
 */
package app.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.remembered(modifier: () -> Modifier): Modifier {
    return then(remember { modifier() })
}
