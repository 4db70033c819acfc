package image.gif

import coil3.decode.DecodeUtils
import coil3.decode.ImageSource
import coil3.gif.isGif
import okio.buffer

/**
 * Wraps this image source so that short GIF frame delays are rewritten, if [rewriteFrameDelay]
 * is set and the source is a GIF; otherwise returns this source unchanged.
 */
fun ImageSource.maybeWrapImageSourceToRewriteFrameDelay(rewriteFrameDelay: Boolean): ImageSource =
    if (rewriteFrameDelay && DecodeUtils.isGif(this.source())) ImageSource(GifFrameDelaySource(this.source()).buffer(), fileSystem)
    else this
