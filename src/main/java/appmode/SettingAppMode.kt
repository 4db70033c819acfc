package appmode

/**
 * The theme the user picked in settings: a fixed [AppMode], or AUTO to follow the system's mode.
 */
enum class SettingAppMode {
    LIGHT,
    DARK,
    AUTO,
}
