package appmode

/**
 * Light or dark palette of the app's theme.
 */
enum class AppMode {
    LIGHT,
    DARK,
}
