package app.android.ext

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Returns a delegate whose value is built from the fragment's view by [valueProvider].
 * The value is cached only while the view lifecycle is started.
 */
@Suppress("unused")
fun <T> Fragment.viewBound(valueProvider: ((View) -> T)): ReadOnlyProperty<Any, T> {
    // Each call creates a separate delegate, which starts observing the fragment's view lifecycle
    // owners at once.
    return ViewBoundDelegate(this, valueProvider)
}
