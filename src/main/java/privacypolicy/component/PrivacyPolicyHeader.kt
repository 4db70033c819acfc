/*
 * Draws the accent-coloured top block of the privacy policy screen. A column stacks a top app bar
 * that shows only a back action, a headline string resource and a bottom gap. The caller's back
 * lambda goes straight to the top bar. Its default does nothing, so the preview can call the
 * header with no arguments.
 */
package privacypolicy.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme
import app.shapes.CalbevanThemePreview
import app.topappbar.ButtonVariant
import app.topappbar.CalbevanTopAppBar
import app.topappbar.TopAppBarState

@Composable
fun PrivacyPolicyHeader(modifier: Modifier = Modifier, onBackClicked: () -> Unit = {}) {
    // The background comes before the status-bar inset padding, so the accent colour also fills
    // the area behind the status bar while the children start below it.
    Column(
        modifier = modifier
            .background(CalbevanTheme.colors.surface.accent)
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // actionsBackground uses the same onAccent colour as the headline text. Behaviour and
        // state are constants here, so callers can change only the back action.
        CalbevanTopAppBar(
            actionsBackground = CalbevanTheme.colors.content.onAccent,
            behavior = ButtonVariant.Fixed,
            state = TopAppBarState.HiddenState,
            modifier = Modifier,
            onBackPressed = onBackClicked,
        )
        // The headline is indented from the start edge by p32 but still spans the full width, so
        // long translations wrap inside the accent block.
        Text(
            text = stringResource(AppStrings.bellaza_privacy_and_security_of_users),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = CalbevanTheme.paddings.p32),
            color = CalbevanTheme.colors.content.onAccent,
            textAlign = TextAlign.Start,
            style = CalbevanTheme.typography.headline.medium
        )
        // A fixed 24 dp gap closes the accent block under the headline.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Preview
@Composable
fun PrivacyPolicyHeaderPreview() = CalbevanThemePreview{
    PrivacyPolicyHeader()
}
