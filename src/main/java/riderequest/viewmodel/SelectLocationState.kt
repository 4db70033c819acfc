package riderequest.viewmodel

/**
 * How the select-location screen is shown; the screen starts in [Default].
 */
enum class SelectLocationState {
    Default,
}
