package ui.settings.model

/**
 * The theme choices shown in the settings screen; System is the domain's AUTO mode.
 */
enum class AppMode {
    Light,
    Dark,
    System,
}
