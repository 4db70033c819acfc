package splash.error.ui

import androidx.compose.runtime.Stable

/**
 * UI model for error state content.
 */
@Stable
internal data class SplashErrorUiModel(
    val title: String,
    val description: String,
)
