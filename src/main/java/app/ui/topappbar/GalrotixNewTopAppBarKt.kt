/*
 * Draws the top app bar entirely through the behavior's Content, passing the modifier along.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GalrotixNewTopAppBar(
    behavior: TopAppBarBehavior,
    modifier: Modifier = Modifier,

    ) {
    behavior.Content(modifier = modifier)

}
