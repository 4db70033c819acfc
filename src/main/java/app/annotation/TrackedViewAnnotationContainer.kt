/*
 * Wraps a view host and records the id of each view added through it. Its own views can then be
 * removed as a group, while views other callers added to the same host stay in place. All other
 * calls pass straight through to the wrapped host.
 */
package app.annotation

import androidx.compose.runtime.Composable
import app.bridge.ComposeViewHost
import app.flags.LatLng as LatLng2
import appmode.AppMode

class TrackedViewAnnotationContainer(
    private val container: ComposeViewHost,
) : ComposeViewHost {
    /**
     * Ids this wrapper added and has not yet removed; reassigned on each change rather than
     * mutated in place.
     */
    private var viewIds = listOf<Int>()

    override fun addView(
        latLng: LatLng2,
        visible: Boolean,
        content: @Composable (() -> Unit),
    ): Int {
        val viewId = container.addView(latLng, visible, content)
        viewIds += viewId
        return viewId
    }

    fun destroy() {
        removeAllViews(viewIds)
    }

    /**
     * Clears only the views tracked here, not everything on the wrapped host.
     */
    override fun removeAllViews() {
        removeAllViews(viewIds)
    }

    override fun removeView(viewId: Int) {
        viewIds -= viewId
        container.removeView(viewId)
    }

    override fun updateAnnotationThemeMode(appMode: AppMode) {
        container.updateAnnotationThemeMode(appMode)
    }

    override fun removeAllViews(ids: List<Int>) {
        // Removes only the given ids and stops tracking only those ids.
        container.removeAllViews(ids.toList())
        // Subtracting a set drops every occurrence of each given id; ids never tracked are
        // ignored.
        viewIds = viewIds - ids.toSet()
    }
}
