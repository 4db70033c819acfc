package app.time4

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a small component on a narrow screen in the light and the dark theme.
 */
@Preview(name = "Small Light", widthDp = 320, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Small Dark", widthDp = 320, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class AppSmallLightDarkPreview
