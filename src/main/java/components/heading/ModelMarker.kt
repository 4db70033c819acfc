package components.heading

import androidx.compose.runtime.Immutable

/**
 * Style of a heading row: primary or secondary. Kotlin form of ModelMarker.java, whose objects
 * Kotlin callers cannot use as values.
 */
@Immutable
sealed interface ModelMarker {

    data object PrimaryModel : ModelMarker

    data object SecondaryModel : ModelMarker
}
