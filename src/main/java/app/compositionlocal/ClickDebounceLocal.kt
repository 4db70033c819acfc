/*
 * Holds a shared Boolean state, true by default, that composables read through a static
 * composition local.
 */
package app.compositionlocal

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

@Suppress("LocalCompositionProvider")
val LocalClickDebounceState = staticCompositionLocalOf { createClickDebounceState() }

private fun createClickDebounceState() = mutableStateOf(true)
