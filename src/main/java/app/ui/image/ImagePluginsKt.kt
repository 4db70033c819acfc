/*
 * Passes a painter through each PainterSlot in list order, giving each the bitmap and the previous
 * painter, and returns the final one.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun Painter.composePainterPlugins(
  imagePlugins: List<ImageSlot>,
  imageBitmap: ImageBitmap,
): Painter {
  var painter = this
  // Other slot kinds are skipped, so a list with no PainterSlot returns the receiver unchanged.
  imagePlugins
    .filterIsInstance<ImageSlot.PainterSlot>()
    .forEach { plugin ->
      painter = plugin.compose(imageBitmap, painter, currentComposer, 0)
    }
  return painter
}
