package app.ui.models

/**
 * How strongly an inform notice is drawn: High uses solid status colours, Normal the light ones,
 * Low the plain surface.
 */
enum class InformPriority {
    High,
    Normal,
    Low,
}
