/*
 * Shows the address row of a preview detail screen, switching its content by the load state of a
 * Loadable<String>. Loaded shows the address with a copy button, Loading shows the shared loading
 * placeholder, Failed shows an "unavailable" text with no copy button, and NotLoaded draws
 * nothing. Every switch between these contents is a 200 ms crossfade.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded

@Composable
fun NewPreviewDetailAddressContent(
    completeAddress: Loadable<String>,
    modifier: Modifier = Modifier,
    onCopyClicked: () -> Unit,
) {
    // The target is the whole Loadable value, so any new value that is not equal to the previous
    // one crossfades, including one Loaded address replacing another.
    AnimatedContent(
        targetState = completeAddress,
        modifier = modifier,
        transitionSpec = { addressContentTransition(this) },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-address",
    ) { loadable ->
        when (loadable) {
            is Loaded -> NewPreviewDetailAddressRow(loadable.data, onCopyClicked = onCopyClicked)
            Loading -> NewPreviewDetailItemLoadingContent()
            is Failed -> NewPreviewDetailAddressRow(stringResource(BellazaStrings.bellaza_unavailable_value))
            // Nothing is drawn, but AnimatedContent still fades out whatever the previous state
            // showed.
            NotLoaded -> Unit
        }
    }
}

/**
 * The fade-in and fade-out run at the same time over 200 ms each; using(null) drops the size
 * transform, so the container takes the new content's size at once instead of animating it.
 */
private fun addressContentTransition(
    scope: AnimatedContentTransitionScope<Loadable<String>>,
): ContentTransform = with(scope) {
    (fadeIn(tween(200)) togetherWith
        fadeOut(tween(200))).using(null)
}

@Composable
private fun NewPreviewDetailAddressRow(
    address: String,
    modifier: Modifier = Modifier,
    onCopyClicked: (() -> Unit)? = null,
) {
    // The 76 dp minimum height keeps the row from shrinking when the address is short or the copy
    // button is absent.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp)
            .padding(
                horizontal = CalbevanTheme.paddings.p16,
                vertical = CalbevanTheme.paddings.p12,
            ),
        horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 32 dp box centres a 24 dp icon, leaving 4 dp on each side.
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription keeps screen readers from announcing the icon; the title
            // and address texts carry the meaning.
            Icon(
                painter = painterResource(BellazaIcons.ic_bellaza_address),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = CalbevanTheme.colors.content.secondary,
            )
        }

        // weight(1f) gives the text column all the width left after the icon, so the copy button,
        // when present, sits at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(BellazaStrings.bellaza_address),
                color = CalbevanTheme.colors.content.primary,
                style = if (onCopyClicked == null) {
                    CalbevanTheme.typography.label.medium
                } else {
                    CalbevanTheme.typography.body.medium
                },
            )
            Text(
                text = address,
                color = CalbevanTheme.colors.content.tertiary,
                style = CalbevanTheme.typography.body.small,
            )
        }

        // The copy button is only shown when a copy action is provided
        if (onCopyClicked != null) {
            CalbevanButton(
                type = ButtonType.Ghost,
                size = SizeLevel.Medium,
                buttonContent = ButtonIconStyle.CircleIconStyle(
                    icon = BellazaIcons.ic_bellaza_copy,
                ),
                backgroundColor = CalbevanTheme.colors.surface.tertiary,
                onClick = onCopyClicked,
            )
        }
    }
}
