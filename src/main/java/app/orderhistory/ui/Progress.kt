/*
 * Models order progress as one of three kinds: linear with an art, stepped, or indeterminate. Each
 * kind passes current and total to the base constructor, so callers can read both on any Progress.
 */
package app.orderhistory.ui

import taxi.tap30.passenger.domain.entity.Art

sealed class Progress(open val current: Int, open val total: Int) {

    data class LinearProgress(
        override val current: Int,
        override val total: Int,
        val art: Art
    ) : Progress(current, total) {
        override fun toString(): String {
            return "Linear(current=$current, total=$total, art=$art)"
        }
    }

    data class StepProgress(override val current: Int, override val total: Int) :
        Progress(current, total) {
        override fun toString(): String {
            return "Step(current=$current, total=$total)"
        }
    }

    /**
     * Reports zero current and zero total. equals accepts any IndeterminateProgress and hashCode
     * is fixed, so equal values hash alike.
     */
    object IndeterminateProgress : Progress(0, 0) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is IndeterminateProgress
        }

        override fun hashCode(): Int {
            return -741425627
        }

        override fun toString(): String {
            return "Indeterminate"
        }
    }
}
