/*
 * Screen states that carry no data: initial, loading, empty or failed.
 */
package superapp.ui

sealed class ScreenState {
    object Initial : ScreenState()
    object Loading : ScreenState()
    object Empty : ScreenState()
    object Failed : ScreenState()
}
