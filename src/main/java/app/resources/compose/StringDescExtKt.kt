package app.resources.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.resources.desc.StringDesc

@Composable
fun StringDesc.localized(): String {
    // Reading the configuration makes this recompose when it changes, e.g. on a locale switch.
    LocalConfiguration.current
    // Resolves with the current Android context, so the text follows that context's resources and
    // locale.
    return toString(
        context = LocalContext.current,
    )
}
