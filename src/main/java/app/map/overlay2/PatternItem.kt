/*
 * Dash and gap lengths that make up a line pattern.
 */
package app.map.overlay2

sealed class PatternItem {
    data class Dash(val value: Float) : PatternItem()

    data class Gap(val value: Float) : PatternItem()
}
