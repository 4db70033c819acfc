/*
 * Chooses the map screen's arrangement from the orientation in LocalConfiguration. In portrait,
 * content is layered over backContent. In landscape, the two are placed side by side. Either inner
 * layout fills the outer Box that carries the caller's modifier.
 */
package map2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compositionlocal.LocalConfiguration
import app.screen.ScreenOrientation

@Composable
fun MapScreenOrientationLayouts(
    modifier: Modifier = Modifier,
    backContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val config = LocalConfiguration.current
    Box(modifier) {
        when (config.orientation) {
            ScreenOrientation.Portrait -> MapPortraitScreenLayout(
                Modifier
                    .fillMaxSize()
                    ,
                backContent,
                content
            )
            // In landscape, backContent takes the first (start-side) half and content takes the
            // second half.
            ScreenOrientation.Landscape -> MapLandscapeScreenLayout(
                modifier = Modifier
                    .fillMaxSize()
                    ,
                rightContent = backContent,
                leftContent = content
            )
        }
    }
}
