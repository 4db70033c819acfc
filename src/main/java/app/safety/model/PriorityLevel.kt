package app.safety.model

/**
 * The visual theme of a safety question (LanvaVik): primary or secondary.
 */
enum class PriorityLevel {
    Primary,
    Secondary,
}
