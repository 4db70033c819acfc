/*
 * Builds a composable slot lambda that draws the label in the theme's `subtitle2` colour.
 */
package app.compose.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import app.ui.theme.subtitle2

@Composable
fun ProvideLabel(label: String): @Composable () -> Unit = {
    Text(label, color = MaterialTheme.colors.subtitle2)
}
