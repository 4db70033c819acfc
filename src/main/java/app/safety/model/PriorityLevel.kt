package app.safety.model

/**
 * The visual theme of a safety question (SafetyQuestion): primary or secondary.
 */
enum class PriorityLevel {
    Primary,
    Secondary,
}
