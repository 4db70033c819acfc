/*
 * Turns an o_2 value into a Compose Painter, picking the painter by runtime type. Also exposes the
 * Android canvas behind a Compose canvas.
 */
package app.image.coil

import android.content.Context
import android.graphics.Canvas
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas as composeNativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.ImagePainter
import com.google.accompanist.drawablepainter.DrawablePainter
import fe.a_2
import fe.asDrawable
import fe.o_2

/**
 * The Compose property is imported under an alias, so this one can take the plain name.
 */
val androidx.compose.ui.graphics.Canvas.nativeCanvas: Canvas
    get() = composeNativeCanvas

fun o_2.asPainter(
    context: Context,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): Painter {
    // A bitmap painter for a_2, a mutated Drawable for fe.i so its state is not shared, and
    // ImagePainter for anything else.
    return when (this) {
        is a_2 -> BitmapPainter(image = bitmap.asImageBitmap(), filterQuality = filterQuality)
        is fe.i -> DrawablePainter(drawable = asDrawable(context.resources).mutate())
        else -> ImagePainter(this)
    }
}
