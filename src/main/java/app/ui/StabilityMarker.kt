package app.ui

import androidx.compose.runtime.Immutable

/**
 * Marks which of two presentations a component takes. Kotlin form of StabilityMarker.java, whose
 * objects Kotlin callers cannot use as values.
 */
@Immutable
sealed interface StabilityMarker {

    data object Alternate : StabilityMarker

    data object Default : StabilityMarker
}
