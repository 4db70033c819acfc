/*
 * Converts the init-layer application info to the core type by copying only its id.
 */
package app.init

import app.config.ApplicationInfo as CoreApplicationInfo

internal fun ApplicationInfo2.toCoreApplicationInfo() = CoreApplicationInfo(id)
