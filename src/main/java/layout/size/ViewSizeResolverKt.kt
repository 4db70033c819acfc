package layout.size

import android.view.View

/**
 * Returns a [ViewSizeResolver] that measures [view].
 *
 * @param view The view to measure.
 * @param subtractPadding Subtract the view's padding from the measured size. Defaults to true.
 */
@JvmOverloads
fun <T : View> ViewSizeResolver(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> {
    // @JvmOverloads gives Java callers an overload taking only the view, with padding subtracted.
    return RealViewSizeResolver(view, subtractPadding)
}
