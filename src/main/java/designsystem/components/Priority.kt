package designsystem.components

/**
 * How strongly a notice is drawn: High uses the solid status colours, Low the light ones.
 */
enum class Priority {
    High,
    Low,
}
