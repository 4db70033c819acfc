/*
 * Draws a pill-shaped action button with an optional leading image, an animated label and one
 * optional trailing action, plus an optional red badge in its top-end corner. The outer Box stacks
 * the badge over the surface, and the surface lays out an inner weighted row followed by any
 * text-action button. One onClick callback serves the whole component: the full surface fires it
 * unless the action is text, in which case only the trailing button does. The leading image comes
 * either from a painter or from a URL loaded asynchronously, with an SVG decoder added only for
 * URLs ending in ".svg".
 */
package designsystem.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.conditional
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import app.theme2.GalrotixTheme
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder

/**
 * Every parameter has a default, so a bare call renders an empty pill with no click handling;
 * withRipple changes only the click feedback, not whether clicks are handled.
 */
@Composable
fun GalrotixFab(
    modifier: Modifier = Modifier,
    icon: ImageSource = ImageSource.None,
    action: ActionBarButton = ActionBarButton.None,
    label: String? = null,
    showLabel: Boolean = true,
    showBadge: Boolean = false,
    withRipple: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // IntrinsicSize.Max makes the Box as wide as its widest child, so fillMaxWidth on the surface
    // fills that width rather than the parent's full width.
    Box(
        modifier = modifier
            .width(IntrinsicSize.Max),
        contentAlignment = Alignment.TopEnd
    ) {
        // Both branches call onClick with a safe call, so building this modifier with a null
        // callback is harmless; it is attached below only when onClick is non-null.
        val clickModifier = if (withRipple) {
            Modifier.clickable(
                onClick = {
                    onClick?.invoke()
                }
            )
        } else {
            Modifier.clickableWithNoRipple(
                onClick = {
                    onClick?.invoke()
                }
            )
        }
        // Modifiers apply in the order written: shadow, then the conditional click, then the clip.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 4.dp,
                    shape = GalrotixTheme.shapes.pill
                )
                // A text action has its own button, so the whole surface is clickable only otherwise
                .conditional(
                    clickModifier,
                    action !is ActionBarButton.Text && onClick != null
                )
                .clip(GalrotixTheme.shapes.bottomSheet),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets this row take all width left over after the text-action button,
                // which keeps that button at the end.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(GalrotixTheme.paddings.padding8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ImageSource.None and any other variant reach the empty branch, so no leading
                    // image is drawn.
                    when (icon) {
                        is ImageSource.Icon -> {
                            Icon(
                                painter = icon.icon,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                        }

                        is ImageSource.ImageUrl -> {
                            val context = LocalContext.current
                            // The case-sensitive suffix check runs on the raw URL, so "icon.SVG"
                            // or "icon.svg?v=2" get no SVG decoder.
                            val request = ImageRequest.Builder(context)
                                .data(icon.url).apply {
                                    if (icon.url.endsWith(".svg")) {
                                        decoderFactory(SvgDecoder.Factory())
                                    }
                                }
                                .build()

                            Image(
                                painter = rememberAsyncImagePainter(request),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                            )
                        }

                        else -> {}
                    }
                    // The label shows only when it is non-null and showLabel is true, and toggling
                    // either animates it in or out.
                    AnimatedVisibility(
                        visible = label != null && showLabel,
                        modifier = Modifier
                            .weight(1f),
                    ) {
                        // The let guard is needed because the content can still run with a null
                        // label while the exit animation plays.
                        label?.let {
                            // End padding is padding8 only when there is no action; with an icon
                            // or text action it is zero.
                            Text(
                                text = label,
                                modifier = Modifier.padding(
                                    start = GalrotixTheme.paddings.padding4,
                                    end = if (action is ActionBarButton.None) GalrotixTheme.paddings.padding8 else 0.dp
                                ),
                                style = GalrotixTheme.typography.body.small,
                            )
                        }
                    }
                    // The icon action has no click handler of its own and relies on the
                    // surface-wide click.
                    if (action is ActionBarButton.Icon) {
                        Icon(
                            painter = action.icon,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp, end = 4.dp)
                                .size(20.dp)
                        )
                    }
                }
                // Sitting outside the weighted row, this button keeps its natural width; for a
                // text action it is the only place onClick fires.
                if (action is ActionBarButton.Text) {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Small,
                        content = ButtonContent.Pill(title = action.title),
                        modifier = Modifier.padding(end = GalrotixTheme.paddings.padding4),
                        contentColor = GalrotixTheme.colors.surface.tertiary,
                        onClick = {
                            onClick?.invoke()
                        }
                    )
                }
            }
        }
        // Drawn after the surface, the badge lies on top of it at the TopEnd corner.
        if (showBadge) {
            GalrotixBadge(
                badgeContent = BadgeContent(
                    type = BadgeType.EmptyBadgeType,
                    color = BadgeColor.Red
                )
            )
        }
    }
}
