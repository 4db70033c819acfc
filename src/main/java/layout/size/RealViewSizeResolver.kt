package layout.size

import android.view.View

/**
 * A [SizeResolver] which returns the measured size of [view].
 *
 * @param view The view to measure.
 * @param subtractPadding Subtract the view's padding from the measured size.
 */
internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T>
