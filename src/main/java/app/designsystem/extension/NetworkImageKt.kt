/*
 * Renders a remote image with Coil. It builds one cached ImageRequest per context, model,
 * requested size and placeholder. In preview mode it falls back to a static drawable or a solid
 * green box instead. NetworkImage picks either the live path or NetworkImagePreview, and both map
 * the design system's ContentScale2 onto Compose's ContentScale through toContentScale.
 */
package app.designsystem.extension

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import preview.LocalPreview.compositionLocal as LocalPreviewMode
import preview.PreviewMode
import app.text3.ColorPalette.green200
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.size.Precision

@Composable
fun NetworkImage(
  model: Any?,
  modifier: Modifier = Modifier,
  imageOptions: ImageOptions = remember { ImageOptions() },
  @DrawableRes placeholderId: Int = 0,
) {

  // Previews cannot load remote images, so show the placeholder instead
  if (LocalPreviewMode.current == PreviewMode.IsInPreview) {
    NetworkImagePreview(modifier, placeholderId, imageOptions)
    // Returning here means no Coil request is built at all in previews.
    return
  }

  val context = LocalContext.current
  val requestSize = imageOptions.requestSize

  // The request is rebuilt only when one of these keys changes. The other imageOptions fields go
  // straight to AsyncImage, so they do not need to be keys.
  val request = remember(context, model, requestSize, placeholderId) {

    val builder = ImageRequest.Builder(context)
      .data(model)
      .crossfade(true)
      .allowHardware(true)
      .precision(Precision.EXACT)

    // Zero means no placeholder; otherwise the same drawable shows while loading and again on
    // failure.
    if (placeholderId != 0) {
      builder.placeholder(placeholderId)
      builder.error(placeholderId)
    }

    builder.diskCachePolicy(CachePolicy.ENABLED)
      .memoryCachePolicy(CachePolicy.ENABLED)

    // Only constrain the request size when both dimensions are set
    if (requestSize.width > 0 && requestSize.height > 0) {
      builder.size(requestSize.width, requestSize.height)
    }

    builder.build()
  }

  // FilterQuality.Low draws resized bitmaps with smoothing.
  AsyncImage(
    model = request,
    contentDescription = imageOptions.contentDescription,
    modifier = modifier,
    alignment = imageOptions.alignment,
    contentScale = imageOptions.contentScale.toContentScale(),
    alpha = imageOptions.alpha,
    colorFilter = imageOptions.colorFilter,
    filterQuality = FilterQuality.Low,
  )
}

@Composable
fun NetworkImagePreview(
  modifier: Modifier,
  @DrawableRes placeholderId: Int,
  imageOptions: ImageOptions,
) {
  // Without a placeholder, the preview is a plain green200 box sized only by the given modifier.
  if (placeholderId == 0) {
    Box(
      modifier = modifier.background(green200)
    )
  } else {
    Image(
      painter = painterResource(placeholderId),
      contentDescription = imageOptions.contentDescription,
      modifier = modifier,
      alignment = imageOptions.alignment,
      contentScale = imageOptions.contentScale.toContentScale(),
      alpha = imageOptions.alpha,
      colorFilter = imageOptions.colorFilter,
    )
  }
}

/**
 * The when has a branch for each ContentScale2 entry and no else, so adding an entry fails
 * compilation here until it is mapped.
 */
fun app.designsystem.extension.ContentScale2.toContentScale(): ContentScale {
  return when (this) {
    app.designsystem.extension.ContentScale2.Crop -> ContentScale.Crop
    app.designsystem.extension.ContentScale2.Fit -> ContentScale.Fit
    app.designsystem.extension.ContentScale2.FillHeight -> ContentScale.FillHeight
    app.designsystem.extension.ContentScale2.FillWidth -> ContentScale.FillWidth
    app.designsystem.extension.ContentScale2.Inside -> ContentScale.Inside
    app.designsystem.extension.ContentScale2.None -> ContentScale.None
    app.designsystem.extension.ContentScale2.FillBounds -> ContentScale.FillBounds
  }
}
