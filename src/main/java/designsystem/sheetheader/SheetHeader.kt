package designsystem.sheetheader

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.conditional
import app.designsystem.extension.requestFocus
import app.designsystem.extension.setTagIfNotNull
import app.designsystem.extension.visible
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.Grabber
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.compose.designsystem.R

/**
 * composable of Sheet Header to show its different variations
 *
 * @param config                    the [SheetHeaderConfig] describing grabber, image, title, description, close icon and divider
 * @param modifier                  the modifier for the entire SheetHeader
 * @param onDismissButtonClicked    invoked if the [dismiss-Button] has been clicked
 */
@Composable
fun GalrotixSheetHeader(
    config: GalrotixSheetHeaderConfig,
    modifier: Modifier = Modifier,
    onDismissButtonClicked: () -> Unit = {},
) {
    // The grabber and the divider span the full header, outside the padded row, so the side widths
    // never shrink them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // only show the grabber if the config asks for it
        if (config.hasGrabber) Grabber(modifier = Modifier.fillMaxWidth())

        // Measuring the row at its intrinsic max height lets the side boxes' fillMaxHeight match
        // the tallest child, such as a long title or description, instead of stretching to the
        // incoming constraints. The 52.dp minimum keeps the header height when the content is
        // shorter.
        Row(
            modifier = Modifier
                .heightIn(min = 52.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The same width is used for the leading and trailing boxes, so the content column
            // stays centred on the header. With a close icon, a 360.dp wide header leaves 360 - 2
            // * 64 = 232.dp for the content; without one it leaves 360 - 2 * 16 = 328.dp.
            val sideWidth = sidePadding(hasCloseIcon = config.hasCloseIcon)
            // leading space
            Box(
                modifier = Modifier
                    .width(sideWidth)
                    .heightIn(min = 52.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Leading space, its better to be empty if there is no leading button
            }
            // content sector
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(vertical = GalrotixTheme.paddings.padding12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // add the image
                config.image?.Content()?.also {
                    // This spacer is added only when config.image is non-null and its Content()
                    // call returns a non-null value. Otherwise the title starts directly under the
                    // column's top padding.
                    HaminSpacer(SpacerSize.Type2)
                }

                // add title
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .setTagIfNotNull(config.titleTag)
                        .conditional(
                            modifier = Modifier
                                .requestFocus()
                                .focusable(),
                            condition = config.titleFocusedByDefault,
                        ),
                    text = config.title,
                    style = titleTextStyle(isCompact = config.isCompact),
                    color = GalrotixTheme.colors.content.primary,
                    textAlign = TextAlign.Center,
                )

                // add description
                config.description?.also {
                    // When description is null, neither this text nor its 2-step top padding is
                    // emitted, so the content height comes from the image and title alone.
                    Text(
                        modifier = Modifier
                            .padding(top = GalrotixTheme.paddings.padding2)
                            .fillMaxWidth()
                            .setTagIfNotNull(config.descriptionTag),
                        text = it,
                        style = descriptionTextStyle(isCompact = config.isCompact),
                        color = GalrotixTheme.colors.content.tertiary,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // trailing space
            Box(
                modifier = Modifier
                    .width(sideWidth)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Place the dismiss-button if the config has a close icon
                if (config.hasCloseIcon) {
                    // Center overrides the box's TopStart alignment. Because the box fills the row
                    // height, the button sits in the middle of the 64.dp side area and is
                    // vertically centred against the whole content, not pinned to the top.
                    GalrotixButton(
                        modifier = Modifier
                            .align(Alignment.Center),
                        type = ButtonType.Ghost,
                        size = ImageSize.Small,
                        content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.cross),
                        contentDescription = stringResource(R.string.close_content_description),
                        onClick = onDismissButtonClicked,
                    )
                }
            }
        }

        // the divider is only visible if the config asks for it
        GalrotixDivider(
            modifier = Modifier.visible(config.hasDivider),
            type = DividerType.Thin(false, false),
        )
    }
}

/**
 * Returns the [side padding][Dp] value based on the provided [hasCloseIcon] value
 * *[hasCloseIcon] is **true**   -> **64.dp** padding
 * *[hasCloseIcon] is **false**  -> **16.dp** padding
 */
@Composable
private fun sidePadding(hasCloseIcon: Boolean): Dp =
    if (hasCloseIcon) 64.dp else GalrotixTheme.paddings.padding16

/**
 * Returns the [title][TextStyle] value based on the provided [isCompact] value
 * *[isCompact] is **true**   -> **LabelMedium** style
 * *[isCompact] is **false**  -> **HeadlineSmall** style
 */
@Composable
private fun titleTextStyle(isCompact: Boolean): TextStyle =
    if (isCompact) GalrotixTheme.typography.label.medium else GalrotixTheme.typography.headline.small

/**
 * Returns the [description][TextStyle] value based on the provided [isCompact] value
 * *[isCompact] is **true**   -> **BodySmall** style
 * *[isCompact] is **false**  -> **BodyMedium** style
 */
@Composable
private fun descriptionTextStyle(isCompact: Boolean): TextStyle =
    if (isCompact) GalrotixTheme.typography.body.small else GalrotixTheme.typography.body.medium
