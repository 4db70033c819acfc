package view.size

import android.view.View

/**
 * A [SizeResolver] backed by a [View], optionally excluding the view's padding.
 */
interface SizedView<T : View> : SizeResolver {
    val view: T

    /**
     * When true, the view's padding is subtracted from each side before the size is reported.
     */
    val subtractPadding: Boolean

    override suspend fun size(): Size
}
