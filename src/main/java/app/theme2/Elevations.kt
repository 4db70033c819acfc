package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

// Kotlin form of ElevationsKt.java, whose Dp constructor calls Java cannot make.

/**
 * Static local: providing a new value recomposes the whole subtree. The Lazy defers building
 * defaults until first read.
 */
val localElevations: ProvidableCompositionLocal<Lazy<Elevation>> = staticCompositionLocalOf { defaultElevationsLazy() }

fun defaultElevationsLazy(): Lazy<Elevation> = lazy { defaultElevations() }

/**
 * Eight levels, 0 to 24 dp, in the order of Elevation's constructor.
 */
fun defaultElevations(): Elevation =
    Elevation(0.dp, 2.dp, 4.dp, 6.dp, 8.dp, 12.dp, 16.dp, 24.dp)
