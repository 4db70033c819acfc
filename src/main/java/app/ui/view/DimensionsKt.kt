package app.ui.view

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp to pixels with the system display density, so no context is needed.
 */
fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun getDp(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

@JvmName("intGetDp") // same JVM signature as getDp(Int) otherwise
fun Int.getDp(): Int = getDp(this)
