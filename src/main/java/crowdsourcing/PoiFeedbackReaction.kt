package crowdsourcing

/**
 * The user's reaction to a point-of-interest question.
 */
enum class PoiFeedbackReaction {
    LIKE,
    DISLIKE,
}
