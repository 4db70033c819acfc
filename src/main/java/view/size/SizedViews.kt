package view.size

import android.view.View

/**
 * Construct a [SizedView] for a [View].
 *
 * @param view The view to use as a [SizeResolver].
 * @param subtractPadding If true, subtract the view's padding from its measured width and height.
 */
@JvmOverloads
public fun <T : View> create(
    view: T,
    subtractPadding: Boolean = true
): SizedView<T> = ViewSizedView(view, subtractPadding)
