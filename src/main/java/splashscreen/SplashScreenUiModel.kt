/*
 * UI state for the splash screen. By default the app counts as deprecated, and the mock is not.
 */
package splashscreen

data class SplashScreenUiModel(val isAppDeprecated: Boolean = true) {
    companion object {
        val mock = SplashScreenUiModel(isAppDeprecated = false)
    }
}
