/*
 * Immutable value holder for a ride's feedback prompt, with an expiry time and a dismissal flag.
 */
package app.feedback

import taxi.tap30.passenger.domain.entity.RideId

data class Feedback(
  val rideId: RideId,
  val type: FeedbackTerm?,
  val title: String,
  val description: String,
  val imageUrl: String,
  val expireTime: Long,
  val isDismissed: Boolean
)
