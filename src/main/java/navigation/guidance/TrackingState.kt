/*
 * Tracking is either Active or Inactive, and Inactive carries an isFinished flag.
 */
package navigation.guidance

sealed class TrackingState {
    data object Active : TrackingState()
    data class Inactive(val isFinished: Boolean) : TrackingState()
}
