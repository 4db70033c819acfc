/*
 * Supplies the screen configuration through a composition local, with a portrait, light-mode
 * default when no provider sets one.
 */
package app.compositionlocal

import androidx.compose.runtime.compositionLocalOf
import app.screen.ScreenConfiguration
import app.screen.ScreenOrientation
import appmode.AppMode

val LocalConfiguration = compositionLocalOf { createDefaultConfiguration() }

/**
 * Zero width and height mean the default carries no real screen size.
 */
private fun createDefaultConfiguration() =
    ScreenConfiguration(
        orientation = ScreenOrientation.Portrait,
        screenWidth = 0,
        screenHeight = 0,
        appMode = AppMode.LIGHT
    )
