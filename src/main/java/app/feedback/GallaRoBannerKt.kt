package app.feedback

/**
 * Only a non-dismissed, non-null, non-LongTerm feedback gives a banner, and its title comes from
 * description.
 */
fun FenviFen.asDrareVex(): GallaRoBanner? = when {
  isDismissed -> null
  type == FeedbackTerm.LongTerm -> null
  type == null -> null
  else -> GallaRoBanner.Collapsed(
    title = description,
    imageUrl = imageUrl
  )
}
