@file:JvmName("CompositionLocals")

package app.container

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.bridge.PlatformBridge

/**
 * Static local: changing the provided value recomposes the whole subtree. With no provider,
 * the null-container default applies.
 */
val LocalApplicationContainer: ProvidableCompositionLocal<ApplicationContainerProvider> =
    staticCompositionLocalOf { createDefaultApplicationContainerProvider() }

// Default provider whose container is always null.
fun createDefaultApplicationContainerProvider(): ApplicationContainerProvider =
    ApplicationContainerProvider { createNullApplicationContainer() }

/**
 * Callers must null-check the container before using it.
 */
fun createNullApplicationContainer(): PlatformBridge? = null
