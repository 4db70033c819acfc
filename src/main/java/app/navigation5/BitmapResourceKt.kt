/*
 * Loads this image resource's drawable through AppCompatResources and renders it into a Bitmap of
 * the given width and height.
 */
package app.navigation5

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import dev.icerock.moko.resources.ImageResource as DrawableResource

fun DrawableResource.toBitmap(context: Context, width: Int, height: Int): Bitmap? {
    // When getDrawable yields null, the safe call skips conversion and null is returned.
    return AppCompatResources.getDrawable(context, this.drawableResId)?.toBitmap(
        width,
        height,
    )
}
