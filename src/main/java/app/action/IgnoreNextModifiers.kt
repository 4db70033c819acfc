/*
 * Returns a modifier that keeps the current chain but drops anything chained after it.
 */
package app.action

import androidx.compose.ui.Modifier

fun Modifier.ignoreNextModifiers(): Modifier {
    return object : Modifier by this {
        override fun then(other: Modifier): Modifier = this
    }
}
