/*
 * Lets composables draw a moko ImageResource by passing its Android drawable id to Compose's own
 * painterResource.
 */
package app.resources.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import dev.icerock.moko.resources.ImageResource

@Composable
fun painterResource(
    imageResource: ImageResource
): Painter = painterResource(id = imageResource.drawableResId)
