package app.ui.view

import android.content.Context
import androidx.annotation.AttrRes

/**
 * Static-style access to the dp-to-pixel conversions of DimensionsKt and the theme colour lookup,
 * for Java and view code.
 */
object DimensionUtils {

    @JvmStatic
    fun getDp(dp: Int): Int = app.ui.view.getDp(dp)

    @JvmStatic
    fun getDp(dp: Float): Float = app.ui.view.getDp(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = app.ui.view.getDp(dp)

    @JvmStatic
    fun getColorFromTheme(context: Context, @AttrRes attr: Int): Int = context.getColorFromTheme(attr)
}
