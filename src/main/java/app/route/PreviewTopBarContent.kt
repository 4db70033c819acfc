/*
 * Builds the animated top bar for a route preview: a row holding a back button, a search bar for
 * origin and destination, and a swap button, with caller-supplied content stacked underneath. The
 * whole bar slides down from above the screen when shown and slides back up when hidden. Every
 * click is passed straight to the caller's callbacks, and no state is kept here.
 */
package app.route

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.ui.PreviewSearchBarsUiModel
import app.bellaza.icons.BellazaIcons as AppIcons
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle.CircleIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
fun PreviewTopBarContent(
    visible: Boolean,
    previewSearchBarsUiModel: PreviewSearchBarsUiModel,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onSwitchOriginAndDestinationClicked: () -> Unit,
    onOriginClick: () -> Unit = {},
    onDestinationClick: () -> Unit = {},
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    // Each offset lambda receives the content's full height, so negating it starts or ends the
    // slide one full height above. For example, a 120px-tall bar enters from y = -120 to 0 over
    // 200 ms, and exit reverses that path.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = slideInVertically(
            animationSpec = tween(200),
            initialOffsetY = { offset -> -offset }
        ),
        exit = slideOutVertically(
            animationSpec = tween(200),
            targetOffsetY = { offset -> -offset }
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Modifier order matters here. The background is drawn before the status-bar inset
            // padding, so the surface colour extends behind the status bar while the buttons sit
            // below it. The IntrinsicSize.Min height gives the row a bounded height, which
            // BackButton's fillMaxHeight needs.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CalbevanTheme.colors.surface.primary)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(horizontal = CalbevanTheme.paddings.p16)
                    .padding(top = CalbevanTheme.paddings.p8, bottom = CalbevanTheme.paddings.p16)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton(
                    onClick = onBackClicked
                )
                // A weight of 1f gives the search bar all the width left over after the two
                // fixed-size buttons are measured.
                MultipleSearchBar(
                    previewSearchBarsUiModel = previewSearchBarsUiModel,
                    modifier = Modifier.weight(weight = 1f),
                    onOriginClick = onOriginClick,
                    onDestinationClick = onDestinationClick,
                )
                CalbevanButton(
                    type = ButtonType.Naked,
                    size = SizeLevel.Medium,
                    buttonContent = CircleIconStyle(
                        icon = AppIcons.ic_bellaza_arrow_up_arrow_down,
                        iconTint = CalbevanTheme.colors.content.primary
                    ),
                    onClick = onSwitchOriginAndDestinationClicked,
                    state = ButtonState.EnabledState
                )
            }
            // Placed outside the Row, this content gets none of the row's background, inset or
            // padding, but it slides in and out together with the bar.
            bottomContent()
        }
    }
}

/**
 * Fills the height of its parent and pins the button to the top, so inside the intrinsic-height
 * row it stays top-aligned when the search bar is taller than the button.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CalbevanButton(
            type = ButtonType.Naked,
            size = SizeLevel.Medium,
            buttonContent = CircleIconStyle(
                icon = AppIcons.ic_bellaza_arrow_right,
                iconTint = CalbevanTheme.colors.content.primary
            ),
            onClick = onClick,
            state = ButtonState.EnabledState
        )
    }
}
