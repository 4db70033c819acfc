package app.ui.models

/**
 * What an inform notice reports; it picks the notice's icon and colours.
 */
enum class InformState {
    Accent,
    Error,
    Success,
    Caution,
    Neutral,
}
