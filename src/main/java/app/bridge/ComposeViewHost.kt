package app.bridge

import androidx.compose.runtime.Composable
import app.flags.LatLng
import appmode.AppMode

/**
 * Keep the id returned by addView, because removeView needs it to remove that view.
 */
interface ComposeViewHost {
    /**
     * Adds a Compose view anchored at a position.
     *
     * @param position The geographic position where the view should be anchored.
     * @param allowOverlap Whether the view may overlap with other views.
     * @param content The Composable function representing the view's content.
     * @return The ID of the added view.
     */
    fun addView(
        position: LatLng,
        allowOverlap: Boolean,
        content: @Composable () -> Unit,
    ): Int

    /**
     * Removes a previously added view.
     *
     * @param viewId The ID of the view to remove.
     */
    fun removeView(viewId: Int)

    /**
     * Removes all views.
     */
    fun removeAllViews()

    /**
     * Overload that takes a list of integer tags instead of removing every view.
     */
    fun removeAllViews(tags: List<Int>)

    fun updateAnnotationThemeMode(themeMode: AppMode)
}
