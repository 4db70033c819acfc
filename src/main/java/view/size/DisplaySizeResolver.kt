package view.size

import android.content.Context
import view.size.DimensionKt.Dimension
import kotlin.math.max

/**
 * Resolves to a square [Size] whose sides are the larger side of the display.
 */
public class DisplaySizeResolver(private val context: Context) : SizeResolver {

    /**
     * Resolvers on the same context compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is DisplaySizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Both sides take the larger display side, so a 1080x2400 display gives 2400x2400.
        val screenSize = Dimension(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(screenSize, screenSize)
    }
}
