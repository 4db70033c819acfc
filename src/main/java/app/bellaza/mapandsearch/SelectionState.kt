/*
 * Closed set of selection modes: a point, or a favorite with an editing flag.
 */
package app.bellaza.mapandsearch

sealed class SelectionState {
    data object SelectPoint : SelectionState()

    data class Favorite(val isInEditingMode: Boolean) : SelectionState()
}
