/*
 * Wraps a drawable resource id in a data class that is equal by id; each getDrawable call loads
 * the drawable from the given Context.
 */
package app.ui.icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal data class ImageResource(
    @DrawableRes val drawableResId: Int
) {
    fun getDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, drawableResId)
    }
}
