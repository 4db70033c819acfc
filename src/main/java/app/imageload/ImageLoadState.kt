package app.imageload

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Progress of one image request: Loading until the request settles, then Success with the decoded
 * bitmap or Failure with what was requested and why it failed.
 */
sealed class ImageLoadState {

    data object Loading : ImageLoadState()

    data class Success(val data: Any?, val imageBitmap: ImageBitmap) : ImageLoadState()

    data class Failure(val data: Any?, val reason: Throwable?) : ImageLoadState()
}
