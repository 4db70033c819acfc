/*
 * Draws images in Compose from an Art value, a remote URL or a bundled GIF resource. URL images
 * load through Coil requests that turn on memory and disk caching. GIFs load through Glide into an
 * ImageView hosted by AndroidView. imagePainter builds the circle-cropped painter that UrlImage
 * draws, while UrlImageIcon builds its own request so cropping can be turned off. The gray
 * extension gives callers a desaturating colour filter.
 */
package app.designsystem.extension

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import coil3.transform.CircleCropTransformation
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.bumptech.glide.Glide
import taxi.tap30.passenger.domain.entity.Art
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.placeholder
import coil3.request.transformations

@Composable
fun DrawImage(art: Art, modifier: Modifier = Modifier, contentDescription: String? = null) {
    when (art) {
        is Art.Url -> {
            RemoteImage(
                imageModel = { getArtUrl(art) },
                modifier = modifier,
                options = ImageOptions(contentScale = ContentScale2.Fit),
            )
        }

        is Art.Resource -> {
            // Resource art is a drawable in the app, so it is painted directly without any loading
            // step.
            Image(painter = painterResource(id = art.resId), contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Fit)
        }
    }
}

@Composable
fun GifImage(resId: Int, modifier: Modifier = Modifier, contentDescription: String? = null) {
    // The factory runs only when the view is first created, so the GIF is loaded once; later
    // recompositions call the empty update function.
    AndroidView(
        factory = { context -> createGifView(resId, context) },
        modifier = modifier,
        update = ::onGifViewUpdated,
    )
}

@Composable
fun UrlImage(url: String, modifier: Modifier = Modifier, contentDescription: String? = null, scale: ContentScale = ContentScale.Fit, crossfade: Boolean = false, placeholder: Int = 0) {
    // The painter always circle-crops, because imagePainter adds that transformation on every
    // call.
    Image(
        painter = imagePainter(url, placeholder, crossfade),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = scale,
    )
}

@Composable
fun UrlImageIcon(url: String, modifier: Modifier = Modifier, contentDescription: String? = null, crossfade: Boolean = false, circleCrop: Boolean = false, tint: Color = Color.Unspecified) {
    val localContext = LocalContext.current
    val data = ImageRequest.Builder(localContext).data(url)
        .memoryCacheKey(if (circleCrop) url else "$url#plain")
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
    if (circleCrop) {
        data.transformations(CircleCropTransformation())
    }
    data.crossfade(crossfade)
    // With the default Color.Unspecified, Icon draws the loaded image in its own colours.
    Icon(
        painter = rememberAsyncImagePainter(data.build()),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

val ColorFilter.Companion.gray: ColorFilter
    get() {
        val matrix = ColorMatrix()
        // Saturation 0 sets each colour to its grey level.
        matrix.setToSaturation(0f)
        return colorMatrix(matrix)
    }

// A placeholder of 0 means no placeholder drawable.
@Composable
fun imagePainter(url: String, placeholder: Int, crossfade: Boolean = false): AsyncImagePainter {
    val builder = ImageRequest.Builder(LocalContext.current).data(url)
    if (placeholder != 0) {
        builder.placeholder(placeholder)
    }
    // The bare URL is the same key UrlImageIcon uses for cropped images, so both can share one
    // cached bitmap.
    builder.memoryCacheKey(url)
    builder.transformations(CircleCropTransformation())
    builder.diskCachePolicy(CachePolicy.ENABLED)
    builder.memoryCachePolicy(CachePolicy.ENABLED)
    builder.crossfade(crossfade)
    return rememberAsyncImagePainter(builder.build())
}

private fun createGifView(resId: Int, context: Context): ImageView {
    val view = ImageView(context)
    Glide.with(context).asGif().load(resId).into(view)
    return view
}

// The GIF is set up once in the factory; nothing to update.
private fun onGifViewUpdated(view: ImageView) {
}

private fun getArtUrl(art: Art): Any {
    // The cast holds because DrawImage calls this only in its Art.Url branch; any other Art value
    // would throw ClassCastException.
    val url = (art as Art.Url).url
    return url
}
