@file:JvmName("ViewAnnotationLocals")

package app.annotation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.bridge.ComposeViewHost

/**
 * A static local: providing a new value recomposes everything below the provider, not only its
 * readers.
 */
val LocalViewAnnotationContainer: ProvidableCompositionLocal<ViewAnnotationContainerProvider> =
    staticCompositionLocalOf { createDefaultContainer() }

fun createDefaultContainer(): ViewAnnotationContainerProvider =
    // Without a provider, readers get a container that is always null and must handle that.
    ViewAnnotationContainerProvider { defaultViewAnnotationContainer() }

fun defaultViewAnnotationContainer(): ComposeViewHost? = null
