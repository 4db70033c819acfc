package app.locale

/**
 * An activity that handles a theme change itself instead of being recreated.
 */
interface ThemeChangeListener {
    fun handleThemeChange()
}
