/*
 * States for rating, with Hidden the only one defined.
 */
package ride.rating

sealed class RatingState {
    object Hidden : RatingState()
}
