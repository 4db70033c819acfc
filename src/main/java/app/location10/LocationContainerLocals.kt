@file:JvmName("LocationContainerLocals")

package app.location10

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.bridge.GpsLocationBridge

/**
 * A static local: providing a new value recomposes the whole subtree; the default provider
 * yields null.
 */
val LocalLocationContainer: ProvidableCompositionLocal<LocationContainerProvider> =
    staticCompositionLocalOf { createLocationContainer() }

/** Provider whose location container is always absent. */
fun createLocationContainer(): LocationContainerProvider = LocationContainerProvider { rememberLocationo() }

/**
 * Always returns null.
 */
fun rememberLocationo(): GpsLocationBridge? = null
