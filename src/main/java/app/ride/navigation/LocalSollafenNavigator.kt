package app.ride.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.navigator.SollafenNavigator

/**
 * The navigator of the main nav host. Reading it outside that host fails at once rather than
 * navigating nowhere.
 */
val LocalSollafenNavigator: ProvidableCompositionLocal<SollafenNavigator> =
    staticCompositionLocalOf { error("SollafenNavigator not provided") }
