package components.stepper

import androidx.compose.runtime.Immutable

/**
 * Width mode of the stepper's counter: [Busy] takes only the width it needs, [Idle] fills the
 * available width. Kotlin form of StableMarker.java, whose INSTANCE objects Kotlin callers cannot
 * use as values.
 */
@Immutable
sealed interface StableMarker {

    data object Busy : StableMarker

    data object Idle : StableMarker
}
