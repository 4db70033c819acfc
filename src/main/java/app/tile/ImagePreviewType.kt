package app.tile

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Represents the type of image preview for a Super App service.
 *
 * @property imageId The resource ID of the image.
 * @property imageSize The size of the image preview.
 *
 * The `ImagePreviewType` class defines the properties for different image preview types within a Super App service.
 * Each `ImagePreviewType` object has an associated `imageId` and `imageSize`.
 *
 * The `Content` composable function is used to display the image preview with the specified image ID and size.
 *
 * The `ImageSize` enum class represents the available sizes for the image preview, each with its corresponding size in dp.
 */
@Immutable
class ImagePreviewType(val imageId: Int, val imageSize: ImageSize) {

  @Composable
  fun Content() {
    // The size modifier sets width and height alike, so Large gives a 112 by 112 dp square.
    SuperAppImagePreview.ImagePreview(imageId = imageId, modifier = Modifier.size(imageSize.size))
  }

  @Immutable
  enum class ImageSize(val size: Dp) {
    /**
     * Sizes do not rise with ordinal. Average (64) and NewLarge (68) fall between Small and
     * Medium, so compare the size values, not the order.
     */
    Small(56.dp),
    Medium(72.dp),
    Average(64.dp),
    Large(112.dp),
    NewLarge(68.dp)
  }
}
