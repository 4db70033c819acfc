/*
 * Sealed state with two singleton values, Idle and Active, compared by identity.
 */
package app.conversionoffer.ui

sealed class ContentState {
    object Idle : ContentState()
    object Active : ContentState()
}
