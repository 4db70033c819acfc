/*
 * Closed set of caption action choices (one, two or none), each overriding toString with a fixed
 * label instead of printing its wrapped actions.
 */
package designsystem.components

sealed class CaptionActions {
    data class SingleAction(val action: Action) : CaptionActions() {
        override fun toString(): String = "Single Action"
    }

    data class DoubleAction(
        val firstAction: Action,
        val secondAction: Action,
    ) : CaptionActions() {
        override fun toString(): String = "Double Action"
    }

    object NoAction : CaptionActions() {
        override fun toString(): String = "None"
    }
}
