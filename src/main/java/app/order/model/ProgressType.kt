package app.order.model

/**
 * How an active order's progress is drawn: one linear bar or separate steps.
 */
enum class ProgressType {
    LINEAR,
    STEP
}
