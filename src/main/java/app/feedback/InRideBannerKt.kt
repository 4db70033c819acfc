package app.feedback

/**
 * Only a non-dismissed, non-null, non-LongTerm feedback gives a banner, and its title comes from
 * description.
 */
fun Feedback.asInRideTopBanner(): InRideBanner? = when {
  isDismissed -> null
  type == FeedbackTerm.LongTerm -> null
  type == null -> null
  else -> InRideBanner.Collapsed(
    title = description,
    imageUrl = imageUrl
  )
}
