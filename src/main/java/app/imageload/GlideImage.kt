package app.imageload

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * How a loaded bitmap is drawn. A requestSize with a non-positive side loads the original size.
 */
@Immutable
data class PainterOptions(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = DefaultAlpha,
    val requestSize: IntSize = IntSize(-1, -1),
)

/**
 * Loads imageModel with Glide and draws it. While loading the placeholder (if any) and loading
 * are shown; a failure shows the placeholder and error; success draws the bitmap unless the caller
 * draws it itself.
 */
@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    options: PainterOptions = PainterOptions(),
    @DrawableRes placeholder: Int = 0,
    loading: (@Composable BoxScope.() -> Unit)? = null,
    success: (@Composable BoxScope.(ImageLoadState.Success) -> Unit)? = null,
    error: (@Composable BoxScope.() -> Unit)? = null,
) {
    val context = LocalContext.current.applicationContext
    val model = imageModel()
    ImageLoad(
        model = model,
        executeImageRequest = { loadBitmap(context, model, options.requestSize) },
        modifier = modifier,
    ) { state ->
        when (state) {
            ImageLoadState.Loading -> {
                Placeholder(placeholder, options)
                loading?.invoke(this)
            }

            is ImageLoadState.Success -> {
                if (success != null) {
                    success(state)
                } else {
                    Image(
                        bitmap = state.imageBitmap,
                        contentDescription = options.contentDescription,
                        modifier = Modifier.matchParentSize(),
                        alignment = options.alignment,
                        contentScale = options.contentScale,
                        alpha = options.alpha,
                        colorFilter = options.colorFilter,
                    )
                }
            }

            is ImageLoadState.Failure -> {
                Placeholder(placeholder, options)
                error?.invoke(this)
            }
        }
    }
}

@Composable
private fun BoxScope.Placeholder(@DrawableRes placeholder: Int, options: PainterOptions) {
    // Zero means no placeholder drawable.
    if (placeholder != 0) {
        Image(
            painter = painterResource(id = placeholder),
            contentDescription = options.contentDescription,
            modifier = Modifier.matchParentSize(),
            alignment = options.alignment,
            contentScale = options.contentScale,
        )
    }
}

// Runs on the IO dispatcher (see executeImageLoading), so Glide's blocking get() is allowed here;
// a thrown failure becomes ImageLoadState.Failure there.
private fun loadBitmap(context: Context, model: Any?, requestSize: IntSize): Flow<ImageLoadState> = flow {
    emit(ImageLoadState.Loading)
    val request = Glide.with(context).asBitmap().load(model)
    val target = if (requestSize.width > 0 && requestSize.height > 0) {
        request.submit(requestSize.width, requestSize.height)
    } else {
        request.submit()
    }
    emit(ImageLoadState.Success(model, target.get().asImageBitmap()))
}
