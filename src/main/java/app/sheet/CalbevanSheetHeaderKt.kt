/*
 * Draws a bottom sheet header from a CalbevanSheetHeaderConfig. The header has an optional
 * grabber, then a row with two side slots around a centred column, then a divider shown or hidden
 * by a config flag. The centred column holds an optional image, the title and an optional
 * description. Both side slots take the same width, so the weighted centre column stays centred
 * whether or not the close button is drawn. The private helpers read CalbevanTheme, so they are
 * composable and can only be called during composition.
 */
package app.sheet

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.action.conditional
import app.action.visible
import app.designsystem.grabber.Grabber
import resources.BellazaIcons as AppIcons
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import font.FontWeight2
import font.CalbevanDivider

@Composable
public fun CalbevanBottomSheetHeader(
    config: CalbevanSheetHeaderConfig,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    Column(modifier = modifier) {
        if (config.hasGrabber) {
            Grabber(modifier = Modifier.fillMaxWidth())
        }

        // The 52dp minimum and IntrinsicSize.Max together set the row's height to its tallest
        // child. This lets each side Box use fillMaxHeight and match the height of the text
        // column.
        Row(
            modifier =
                Modifier
                    .heightIn(min = 52.dp)
                    .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Top,
        ) {
            // This width is computed once and used for both side boxes. With a close icon each
            // side is 64dp, so the centre gets the row width minus 128dp.
            val sidePadding = getSidePadding(config.hasCloseIcon)

            // Start empty space
            Box(
                modifier =
                    Modifier
                        .width(width = sidePadding)
                        .heightIn(min = 52.dp)
                        .fillMaxHeight(),
            ) {}

            // Centered Content
            Column(
                modifier =
                    Modifier
                        .weight(weight = 1f)
                        .padding(vertical = CalbevanTheme.paddings.p12),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // An image is followed by a 2dp spacer above the title. Without an image there is
                // no gap.
                config.image?.let {
                    it.Content()
                    Spacer(modifier = Modifier.size(2.dp))
                }

                // The title fills the column width, so TextAlign.Center centres it even when it
                // wraps. Modifier.focusable is passed to conditional together with
                // titleFocusedByDefault.
                Text(
                    text = config.title,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .conditional(
                                Modifier.focusable(),
                                config.titleFocusedByDefault,
                            ),
                    color = CalbevanTheme.colors.content.primary,
                    textAlign = TextAlign.Center,
                    style = getTitleTextStyle(isCompact = config.isCompact),
                )

                // A null description adds no Text and no 2dp top padding, so the column ends at
                // the title.
                config.description?.let {
                    Text(
                        text = it,
                        modifier =
                            Modifier
                                .padding(top = CalbevanTheme.paddings.p2)
                                .fillMaxWidth(),
                        color = CalbevanTheme.colors.content.tertiary,
                        textAlign = TextAlign.Center,
                        style = getDescriptionTextStyle(isCompact = config.isCompact),
                    )
                }
            }

            // End
            Box(
                modifier =
                    Modifier
                        .width(width = sidePadding)
                        .fillMaxHeight(),
            ) {
                // Without a close icon this box still takes the p16 width, so it stays the same
                // width as the start box and keeps the title centred.
                if (config.hasCloseIcon) {
                    CalbevanButton(
                        type = ButtonType.Ghost,
                        size = SizeLevel.Small,
                        buttonContent =
                            ButtonIconStyle.CircleIconStyle(
                                icon = AppIcons.ic_bellaza_cross,
                            ),
                        modifier = Modifier.align(alignment = Alignment.Center),
                        onClick = onClose,
                    )
                }
            }
        }

        // Divider
        CalbevanDivider(
            type = FontWeight2.Thin,
            modifier =
                Modifier
                    .visible(config.hasDivider),
        )
    }
}

/**
 * Returns 64dp when a close button needs room, otherwise the theme's p16 padding. It is called
 * once per header.
 */
@Composable
private fun getSidePadding(hasCloseIcon: Boolean): Dp =
    if (hasCloseIcon) {
        64.dp
    } else {
        CalbevanTheme.paddings.p16
    }

/**
 * Compact headers use the medium label style for the title, and full headers use the small
 * headline style.
 */
@Composable
private fun getTitleTextStyle(isCompact: Boolean): TextStyle =
    if (isCompact) {
        CalbevanTheme.typography.label.medium
    } else {
        CalbevanTheme.typography.headline.small
    }

/**
 * Compact headers use the small body style for the description, and other headers use the medium
 * body style.
 */
@Composable
private fun getDescriptionTextStyle(isCompact: Boolean): TextStyle =
    if (isCompact) {
        CalbevanTheme.typography.body.small
    } else {
        CalbevanTheme.typography.body.medium
    }
