/*
 * Builds a full-screen rules page from its parameters alone. It stacks a fixed, collapsed top bar
 * with back navigation, a title and a description. When canAppeal is true, it adds a full-width
 * ghost pill button at the bottom that calls onAppealClick. The composable keeps no state of its
 * own, so every change to the shown text or to the button comes from the caller passing new
 * arguments.
 */
package app.latecancellation.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType

@Composable
fun LateCancellationRulesScreen(
    title: String,
    description: String,
    canAppeal: Boolean,
    buttonLabel: String,
    onAppealClick: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so fillMaxSize is always applied on top of
    // whatever the caller passed.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // statusBarsPadding keeps the bar below the system status bar, since the column itself
        // fills the whole screen.
        GalrotixTopAppBar(
            type = TopAppBarType.Fixed,
            state = GalrotixTopAppBarState.Collapsed,
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            onBackPressed = onBackPressed
        )

        // The title gets both horizontal and vertical padding, while the description below gets
        // only horizontal padding. The gap between the two therefore comes from the title's bottom
        // padding. The test tags let UI tests find each text.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .padding(vertical = GalrotixTheme.paddings.padding8)
                .testTag("CancellationRulesTitle"),
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            style = GalrotixTheme.typography.headline.small
        )

        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .testTag("CancellationRulesDescription"),
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            style = GalrotixTheme.typography.body.medium
        )

        // Pushes the appeal button to the bottom of the screen
        Spacer(Modifier.weight(1f))

        // When canAppeal is false, the spacer above still takes the leftover height, so the area
        // below the description stays empty.
        if (canAppeal) {

            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Large,
                content = ButtonContent.Pill(
                    title = buttonLabel
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(GalrotixTheme.paddings.padding16),
                onClick = onAppealClick
            )

        }
    }
}
