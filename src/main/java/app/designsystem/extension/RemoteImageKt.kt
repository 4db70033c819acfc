/*
 * Shows a remote image through GlideImage or, in previews, a plain green box, and converts the
 * design-system ImageOptions into the PainterOptions that GlideImage takes. RemoteImage calls
 * toImageOptions, which uses toContentScale to map each ContentScale2 value to its Compose
 * ContentScale.
 */
package app.designsystem.extension

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.imageload.GlideImage
import app.imageload.ImageLoadState
import app.imageload.PainterOptions
import preview.LocalPreview.compositionLocal as LocalPreviewMode
import preview.PreviewMode
import app.text3.ColorPalette.green200 as Green200

@Composable
fun RemoteImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    options: ImageOptions = ImageOptions(),
    @DrawableRes placeholder: Int = 0,
    loading: (@Composable BoxScope.() -> Unit)? = null,
    success: (@Composable BoxScope.(ImageBitmap) -> Unit)? = null,
    error: (@Composable BoxScope.() -> Unit)? = null
) {
    // Only the exact IsInPreview value selects the box; any other mode loads the image.
    val isInPreview = LocalPreviewMode.current == PreviewMode.IsInPreview
    // Unwraps the Success state so callers' success slots receive only the ImageBitmap.
    val successContent: @Composable BoxScope.(ImageLoadState.Success) -> Unit = {
        success?.invoke(this, it.imageBitmap)
    }
    if (isInPreview) {
        // Previews show a plain colored box instead of loading the image
        Box(modifier.background(Green200))
    } else {
        // Loading and error always get a lambda, which draws nothing when the caller's slot is
        // null, but success stays null when absent.
        GlideImage(
            imageModel = imageModel,
            modifier = modifier,
            options = options.toImageOptions(),
            placeholder = placeholder,
            loading = { loading?.invoke(this) },
            success = if (success == null) null else successContent,
            error = { error?.invoke(this) }
        )
    }
}

/**
 * The when has no else branch, so a new ContentScale2 case requires a branch here.
 */
fun toContentScale(contentScale: ContentScale2): ContentScale {
    return when (contentScale) {
        ContentScale2.FillHeight -> ContentScale.FillHeight
        ContentScale2.FillWidth -> ContentScale.FillWidth
        ContentScale2.Fit -> ContentScale.Fit
        ContentScale2.Inside -> ContentScale.Inside
        ContentScale2.Crop -> ContentScale.Crop
        ContentScale2.None -> ContentScale.None
        ContentScale2.FillBounds -> ContentScale.FillBounds
    }
}

/**
 * Copies every field unchanged except contentScale, which goes through toContentScale.
 */
fun ImageOptions.toImageOptions() = PainterOptions(
    alignment = alignment,
    contentDescription = contentDescription,
    contentScale = toContentScale(contentScale),
    colorFilter = colorFilter,
    alpha = alpha,
    requestSize = requestSize,
)
