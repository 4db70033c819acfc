package navgraph

import androidx.compose.runtime.Composable

/**
 * Draws a screen whose content is supplied from the dependency graph; [Content] gets the callback
 * that pops the host's back stack.
 */
interface ScreenContentHost {
    @Composable
    fun Content(onPopBackstack: () -> Unit)
}
