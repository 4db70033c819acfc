/*
 * Appends the given modifier to the chain only when the condition holds.
 */
package app.action

import androidx.compose.ui.Modifier

fun Modifier.conditional(
    modifier: Modifier,
    condition: Boolean,
): Modifier {
    return this.then(if (condition) modifier else Modifier)
}
