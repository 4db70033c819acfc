/*
 * Renders the icon's drawable resource into a bitmap of the requested size, and returns null when
 * the drawable cannot be loaded.
 */
package map.convert

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import dev.icerock.moko.resources.ImageResource as DrawableIcon

fun DrawableIcon.toBitmap(context: Context, width: Int, height: Int): Bitmap? {
    return AppCompatResources.getDrawable(context, drawableResId)?.toBitmap(width, height)
}
