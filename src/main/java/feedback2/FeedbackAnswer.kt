package feedback2

/**
 * The answer picked on a thumbs-up / thumbs-down feedback row.
 */
enum class FeedbackAnswer {
    Positive,
    Negative,
}
