@file:JvmName("NotificationContainerLocal")

package app.notifications

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.bridge.NotificationController

/**
 * This is a static local, so providing a new value recomposes the whole subtree. Readers get
 * null when no provider is present.
 */
val LocalNotificationContainer: ProvidableCompositionLocal<NotificationController?> =
    staticCompositionLocalOf { defaultNotificationContainer() }

fun defaultNotificationContainer(): NotificationController? = null
