/*
 * Shows a location's coordinate text in a row whose content follows a Loadable state.
 * NewPreviewDetailLocationContent fades between states and, once data is loaded, passes its
 * location string and the copy callback to NewPreviewDetailLocationRow. That row lays out an icon,
 * a title above the coordinate text, and an optional copy button whose presence also changes the
 * title style.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.bellaza.icons.BellazaIcons as Icons
import app.resources.Strings
import app.poi.ui.LocationCoordinatesUiModel
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.compose.layout.WithLtr
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded

/**
 * Renders the row with a copy action only in the Loaded state and a loading placeholder while
 * Loading. NotLoaded and Failed both render nothing, so the area stays empty rather than showing
 * an error.
 */
@Composable
fun NewPreviewDetailLocationContent(
    location: Loadable<LocationCoordinatesUiModel>,
    onCopyClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Cross-fade between states without animating the size
    val transitionSpec: AnimatedContentTransitionScope<Loadable<LocationCoordinatesUiModel>>.() -> ContentTransform =
        {
            (fadeIn(animationSpec = tween(200)) togetherWith
                    fadeOut(animationSpec = tween(200))) using null
        }
    // Each new Loadable target starts a 200 ms fade in and fade out. The content lambda branches
    // on its own loadable argument rather than on location, because during a transition the
    // outgoing content must keep showing the state it was created for.
    AnimatedContent(
        modifier = modifier,
        targetState = location,
        transitionSpec = transitionSpec,
        contentAlignment = Alignment.TopStart,
        label = "new-preview-location"
    ) { loadable ->
        when (loadable) {
            is Loaded -> NewPreviewDetailLocationRow(
                location = loadable.data.location,
                onCopyClicked = onCopyClicked
            )

            is Loading -> NewPreviewDetailItemLoadingContent()
            is NotLoaded -> Unit
            is Failed -> Unit
        }
    }
}

/**
 * Passing a null onCopyClicked hides the copy button and switches the title to the label style. A
 * non-null callback shows the button and uses the body style.
 */
@Composable
fun NewPreviewDetailLocationRow(
    location: String,
    modifier: Modifier = Modifier,
    onCopyClicked: (() -> Unit)? = null,
) {
    // The 76 dp minimum height keeps the row from shrinking when the text is short. spacedBy puts
    // 16 dp between the icon box, the text column and the optional button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp)
            .padding(
                horizontal = CalbevanTheme.paddings.p16,
                vertical = CalbevanTheme.paddings.p12
            ),
        horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 32 dp box centres the 24 dp icon, leaving 4 dp on each side. The null
        // contentDescription marks the icon as decorative.
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(Icons.ic_bellaza_target_fill),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = CalbevanTheme.colors.content.secondary,
            )
        }
        // weight(1f) gives the column all width left after the icon box and the optional button,
        // which keeps the button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The title style is chosen from whether a copy callback was given.
            Text(
                text = stringResource(Strings.bellaza_coordinates),
                color = CalbevanTheme.colors.content.primary,
                style = if (onCopyClicked != null)
                    CalbevanTheme.typography.body.medium
                else
                    CalbevanTheme.typography.label.medium,
            )
            WithLtr {
                // The coordinate string is set in FontFamily.Default rather than the theme's font
                // family.
                Text(
                    text = location,
                    color = CalbevanTheme.colors.content.tertiary,
                    style = CalbevanTheme.typography.body.small,
                    fontFamily = FontFamily.Default
                )
            }
        }
        // The button exists only when a callback was supplied, and it passes that callback
        // straight through as onClick.
        onCopyClicked?.let {
            CalbevanButton(
                type = ButtonType.Ghost,
                size = SizeLevel.Medium,
                buttonContent = ButtonIconStyle.CircleIconStyle(Icons.ic_bellaza_copy),
                backgroundColor = CalbevanTheme.colors.surface.tertiary,
                onClick = it
            )
        }
    }
}
