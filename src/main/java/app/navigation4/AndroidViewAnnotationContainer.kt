/*
 * Places Compose-rendered views on the map as view annotations at coordinates and returns integer
 * ids that callers later use to remove them. addView builds the view through generateView,
 * registers it with the annotation manager, then stores it in viewsById under a counter-based id.
 * Every view reads the shared appThemeMode flow, so updateAnnotationThemeMode re-themes all live
 * annotations at once.
 */
package app.navigation4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.bridge.ComposeViewHost
import app.flags.LatLng as LatLng2
import appmode.AppMode
import app.navigation5.toPoint
import app.shapes.CalbevanTheme
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AndroidViewAnnotationContainer(
    mapView: MapView,
    private val context: Context
) : ComposeViewHost {
    /**
     * Last id handed out. It is incremented before use, so ids start at 1 and are not reused
     * within an instance.
     */
    private var nextViewId = 0

    private val annotationManager = mapView.viewAnnotationManager

    private val viewsById: MutableMap<Int, View> = mutableMapOf()

    private val appThemeMode = MutableStateFlow(AppMode.LIGHT)

    fun generateView(
        content: @Composable () -> Unit,
    ): View {
        val composeView = ComposeView(context = context).apply {
            // WRAP_CONTENT sizes the annotation to its composed content rather than filling the
            // map.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            // Each annotation view follows the current theme mode of the map
            setContent {
                // collectAsState recomposes the content whenever updateAnnotationThemeMode pushes
                // a new mode.
                CalbevanTheme(appThemeMode.collectAsState().value) {
                    content()
                }
            }
        }

        return composeView
    }

    override fun addView(
        latLng: LatLng2,
        allowOverlap: Boolean,
        content: @Composable () -> Unit
    ): Int {
        val view = generateView(
            content = content,
        )

        // The BOTTOM anchor sets the view's bottom edge on the point, so the content sits above
        // the coordinate.
        val options = ViewAnnotationOptions.Builder()
            .geometry(latLng.toPoint())
            .anchor(ViewAnnotationAnchor.BOTTOM)
            .allowOverlap(allowOverlap)
            .build()

        annotationManager.addViewAnnotation(view = view, options = options)

        nextViewId++

        val viewId = nextViewId

        viewsById[viewId] = view

        return viewId
    }

    override fun removeAllViews(ids: List<Int>) {
        ids.forEach { view ->
            removeView(view)
        }
    }

    override fun removeView(view: Int) {
        val viewAnnotation = this.viewsById[view]

        viewAnnotation?.let { viewToRemove ->
            val isSuccess = this.annotationManager.removeViewAnnotation(
                view = viewToRemove
            )

            // If the manager reports failure, the id stays mapped so a later call can try again.
            if (isSuccess) {
                this.viewsById.remove(view)
            }
        }
    }

    override fun updateAnnotationThemeMode(appMode: AppMode) {
        this.appThemeMode.update { appMode }
    }

    override fun removeAllViews() {
        // Keys are copied to a list first because removeView removes entries from viewsById during
        // the loop.
        removeAllViews(
            ids = this.viewsById.keys.toList()
        )
    }
}
