/*
 * Supplies a reusable background content lambda: a street image stretched over the whole box, with
 * the gradient fade drawn over it.
 */
package component2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.bellaza.icons.BellazaIcons as AppIcons
import app.resources.compose.painterResource

object ComposableSingletons {
    /**
     * The receiver is BoxWithConstraintsScope because GradientBackground reads that scope's
     * constraints. The Image is emitted first, so the gradient is drawn on top of it.
     */
    internal val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
        Image(
            painter = painterResource(AppIcons.ic_bellaza_street_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        GradientBackground()
    }
}
