package designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

/**
 * The [GalrotixActionBar] fills the available width and shows an optional divider
 * above the content of its configuration.
 *
 * @param galrotixActionBarConfig Action bar configuration group
 * @param modifier [Modifier] to be applied to the action bar
 */
@Composable
public fun GalrotixActionBar(
    galrotixActionBarConfig: ActionBarConfig,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is added after the caller's modifier, so the bar takes the full width whatever
    // the caller passes.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Column places the divider first, so it always sits above the content and never below.
        if (galrotixActionBarConfig.hasDivider) {
            Divider(color = GalrotixTheme.colors.border.primary)
        }

        // The configuration draws its own content, so the layout here stays the same for every
        // configuration.
        galrotixActionBarConfig.InternalContent()
    }
}

@ComponentPreviews
@Composable
public fun GalrotixActionBarPreview() {
    // The preview renders only the full-width primary button, not a GalrotixActionBar with a
    // configuration.
    PassengerPreviewTheme { GetButton() }
}

@Composable
public fun GetButton() {
    GalrotixButton(
        type = ButtonType.Primary,
        size = ImageSize.Medium,
        content = ButtonContent.Pill("دکمه"),
        modifier = Modifier.fillMaxWidth(),
    )
}
