/*
 * Draws a notice banner in one of two layouts, chosen by the ActionBarItem subtype and styled by a
 * Priority and NoticeState pair. GalrotixNotice adds the outer padding and hands off to
 * CompactNotice or ExtendedNotice. Each layout reads its background, icon, text and button styling
 * from the lookup functions at the end of the file, which map every Priority and NoticeState pair
 * to a theme token or a palette colour. A leading icon can be absent, a state default from
 * getIcon, or a painter supplied by the caller, and only the default is tinted with the state
 * colour. The lookups that read GalrotixTheme are composable and must run inside composition;
 * getButton is a plain function.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.text3.ColorPalette.blue100
import app.text3.ColorPalette.blue500
import app.text3.ColorPalette.green100
import app.text3.ColorPalette.green500
import app.text3.ColorPalette.red100
import app.text3.ColorPalette.red500
import app.text3.ColorPalette.yellow200
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarItem.CompactActionBarItem
import designsystem.components.ActionBarItem.ExtendedActionBarItem
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

/**
 * Routes by subtype and wraps the caller's modifier in padding before delegating, so compact
 * banners get 20 horizontal and extended banners 16 horizontal, both with 8 vertical.
 */
@Composable
fun GalrotixNotice(
    state: NoticeState,
    priority: Priority,
    content: ActionBarItem,
    modifier: Modifier = Modifier
) {
    when (content) {
        is CompactActionBarItem -> CompactNotice(state, priority, content, modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding20, vertical = GalrotixTheme.paddings.padding8))
        is ExtendedActionBarItem -> ExtendedNotice(state, priority, content, modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding8))
    }
}

/**
 * Single-line banner clipped to the theme's circle shape, with every child centred vertically so
 * the icon, title and dismiss button share one baseline row.
 */
@Composable
fun CompactNotice(
    state: NoticeState,
    priority: Priority,
    content: CompactActionBarItem,
    modifier: Modifier = Modifier
) {
    // Both colours are resolved once per composition and reused below, so every child sees the
    // same Priority and NoticeState mapping.
    val backgroundColor: Color = getBackgroundColor(priority, state)
    val iconColor: Color = getIconColor(priority, state)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = GalrotixTheme.shapes.circle)
            .background(color = backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // LeadingIcon.Default produces a painter for the state, such as a checkmark for Success,
        // while Custom passes the caller's painter through untouched.
        val icon: Painter? = when (val icon = content.icon) {
            is LeadingIcon.None -> null
            is LeadingIcon.Default -> getIcon(state)
            is LeadingIcon.Custom -> icon.icon
        }
        // This 8 spacer is placed even when there is no icon, so the title still starts 8 plus its
        // own 8 start padding from the edge.
        HaminSpacer(SpacerSize.Type8)
        icon?.let {
            // Only the default icon gets the state colour; a custom painter is tinted with the
            // ambient LocalContentColor instead.
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding12),
                tint = if(content.icon is LeadingIcon.Default) iconColor else LocalContentColor.current
            )
        }
        // weight(1f) gives the title all width left over after the icon and the trailing slot,
        // which pins the dismiss button or spacer to the end.
        Text(
            modifier = Modifier
                .padding(
                    start = GalrotixTheme.paddings.padding8,
                    top = GalrotixTheme.paddings.padding12,
                    bottom = GalrotixTheme.paddings.padding12
                ).weight(1f),
            text = content.title,
            style = GalrotixTheme.typography.body.small.copy(
                color = getTextColor(priority, state, TextRole.Title)
            )
        )
        // Copying the property into a local val lets the null check smart-cast it, so it can be
        // passed as a non-null onClick.
        val dismissAction = content.dismissAction
        if (dismissAction != null) {
            IconButton(
                onClick = dismissAction,
                Modifier,
                content = {
                    Icon(
                        painter = rememberVectorPainter(GalrotixTheme.icons.outlined.cross),
                        contentDescription = GalrotixTheme.icons.outlined.cross.name,
                        Modifier,
                        getTextColor(priority, state, TextRole.Title)
                    )
                }
            )
        } else {
            // Without a dismiss button, a 16 spacer keeps the title off the rounded end of the
            // banner.
            HaminSpacer(SpacerSize.Type16)
        }
    }
}


/**
 * Multi-line card clipped to round12 and aligned to the top, with an optional title, description
 * and up to two action buttons stacked in a column.
 */
@Composable
fun ExtendedNotice(
    state: NoticeState,
    priority: Priority,
    content: ExtendedActionBarItem,
    modifier: Modifier = Modifier
) {
    val backgroundColor: Color = getBackgroundColor(priority, state)
    val iconColor: Color = getIconColor(priority, state)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = GalrotixTheme.shapes.round12)
            .background(color = backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val icon: Painter? = when (val icon = content.icon) {
            is LeadingIcon.None -> null
            is LeadingIcon.Default -> getIcon(state)
            is LeadingIcon.Custom -> icon.icon
        }
        // A fixed 48 by 60 box centres the icon in the top band of the card, so it lines up with
        // the first text line however tall the column grows; with no icon a 16 spacer takes its
        // place.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .width(48.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = if(content.icon is LeadingIcon.Default) iconColor else LocalContentColor.current,
                )
            }
        } else HaminSpacer(SpacerSize.Type16)

        // The column takes the remaining width between the icon slot and the dismiss slot, and its
        // 16 vertical padding sets the card's inner top and bottom margin.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = GalrotixTheme.paddings.padding16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is optional; a null title skips it entirely rather than leaving an empty
            // line.
            content.title?.let {
                Text(
                    text = it,
                    style = GalrotixTheme.typography.label.medium.copy(color = getTextColor(priority, state, TextRole.Title))
                )
            }
            // The 2 dp gap is tied to the description, so it appears even when there is no title
            // above it.
            content.description?.let {
                Spacer(
                    modifier = Modifier.size(2.dp)
                )
                Text(
                    text = it.getString(),
                    style = GalrotixTheme.typography.body.small.copy(
                        color = getTextColor(priority, state, TextRole.Description)
                    )
                )
            }
            // The button area adds a 12 dp gap only when there is at least one action. The single
            // action maps its loading flag to ButtonState.Loading, while the two buttons of a
            // double action leave state at GalrotixButton's default.
            when(val button = content.button) {
                is CaptionActions.NoAction -> {}
                is CaptionActions.SingleAction -> {
                    Spacer(modifier = Modifier.height(12.dp))
                    GalrotixButton(
                        type = getButton(priority, state),
                        size = ImageSize.Small,
                        content = ButtonContent.Pill(title = button.action.title),
                        backgroundColor = getButtonBackgroundColor(priority, state),
                        onClick = button.action.onClick,
                        state = if(button.action.loading) ButtonState.Loading else ButtonState.Enabled
                    )
                }
                is CaptionActions.DoubleAction -> {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        GalrotixButton(
                            type = getButton(priority, state),
                            size = ImageSize.Small,
                            content = ButtonContent.Pill(title = button.firstAction.title),
                            backgroundColor = getButtonBackgroundColor(priority, state),
                            onClick = button.firstAction.onClick
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        GalrotixButton(
                            type = getButton(priority, state),
                            size = ImageSize.Small,
                            content = ButtonContent.Pill(title = button.secondAction.title),
                            backgroundColor = getButtonBackgroundColor(priority, state),
                            onClick = button.secondAction.onClick
                        )
                    }
                }
            }
        }
        // Same local copy as in the compact layout, so the null check smart-casts the lambda.
        val dismissAction = content.dismissAction
        if (dismissAction != null) {
            // The 52 dp box gives the 24 dp cross a fixed square target at the top end of the
            // card.
            Box(
                modifier = Modifier.size(52.dp),
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = dismissAction,
                    content = {
                        Icon(
                            painter = rememberVectorPainter(GalrotixTheme.icons.outlined.cross),
                            contentDescription = null,
                            Modifier.size(24.dp),
                            getTextColor(priority, state, TextRole.Title)
                        )
                    }
                )
            }
        } else {
            HaminSpacer(SpacerSize.Type16)
        }
    }
}

/**
 * High priority uses the saturated surface for each state and Low uses the Light variant, so High
 * with Error gives surface.negative and Low with Error gives surface.negativeLight.
 */
@Composable
fun getBackgroundColor(priority: Priority, state: NoticeState): Color {
    return when(priority) {
        Priority.High -> when(state) {
            NoticeState.Success -> GalrotixTheme.colors.surface.positive
            NoticeState.Info -> GalrotixTheme.colors.surface.accent
            NoticeState.Warning -> GalrotixTheme.colors.surface.warning
            NoticeState.Error -> GalrotixTheme.colors.surface.negative
        }
        Priority.Low -> when(state) {
            NoticeState.Success -> GalrotixTheme.colors.surface.positiveLight
            NoticeState.Info -> GalrotixTheme.colors.surface.accentLight
            NoticeState.Warning -> GalrotixTheme.colors.surface.warningLight
            NoticeState.Error -> GalrotixTheme.colors.surface.negativeLight
        }
    }
}

/**
 * The button style depends only on priority, except for the High Warning case. High with Info,
 * Success or Error gives Primary, High with Warning gives Ghost, and any Low notice gives Ghost.
 */
fun getButton(priority: Priority, state: NoticeState): ButtonType {
    return when(priority) {
        Priority.High -> when(state) {
            NoticeState.Warning -> ButtonType.Ghost
            else -> ButtonType.Primary
        }
        Priority.Low -> ButtonType.Ghost
    }
}

/**
 * Palette colours are used here, not theme tokens. High picks the 500 shade and Low the 100 shade,
 * except that Warning uses yellow200 at both priorities.
 */
@Composable
fun getButtonBackgroundColor(priority: Priority, state: NoticeState): Color {
    return when(priority) {
        Priority.High -> when(state) {
            NoticeState.Success -> green500
            NoticeState.Info -> blue500
            NoticeState.Warning -> yellow200
            NoticeState.Error -> red500
        }
        Priority.Low -> when(state) {
            NoticeState.Success -> green100
            NoticeState.Info -> blue100
            NoticeState.Warning -> yellow200
            NoticeState.Error -> red100
        }
    }
}

/**
 * The icon ignores priority, and each branch remembers its vector painter so the same painter is
 * reused across recompositions while the state stays the same.
 */
@Composable
fun getIcon(state: NoticeState): Painter {
    return when(state) {
        NoticeState.Success -> rememberVectorPainter(image = GalrotixTheme.icons.filled.checkmark)
        NoticeState.Info -> rememberVectorPainter(image = GalrotixTheme.icons.filled.circledInfo)
        NoticeState.Warning -> rememberVectorPainter(image = GalrotixTheme.icons.filled.caution)
        NoticeState.Error -> rememberVectorPainter(image = GalrotixTheme.icons.filled.warn)
    }
}

/**
 * High priority uses the on-colours, meant for contrast against the saturated High backgrounds,
 * while Low uses the plain state colours; for example High with Success gives content.onPositive
 * and Low with Success gives content.positive.
 */
@Composable
fun getIconColor(priority: Priority, state: NoticeState): Color {
    return when(priority) {
        Priority.High -> when(state) {
            NoticeState.Success -> GalrotixTheme.colors.content.onPositive
            NoticeState.Info -> GalrotixTheme.colors.content.onAccent
            NoticeState.Warning -> GalrotixTheme.colors.content.onWarning
            NoticeState.Error -> GalrotixTheme.colors.content.onNegative
        }
        Priority.Low -> when(state) {
            NoticeState.Success -> GalrotixTheme.colors.content.positive
            NoticeState.Info -> GalrotixTheme.colors.content.accent
            NoticeState.Warning -> GalrotixTheme.colors.content.warning
            NoticeState.Error -> GalrotixTheme.colors.content.negative
        }
    }
}

/**
 * High priority ignores the text role except for Warning, where the description drops to
 * content.secondary while the title keeps onWarning. Low priority ignores the state, so Low with
 * Error and Title gives content.primary, the same as Low with Success.
 */
@Composable
fun getTextColor(priority: Priority, state: NoticeState, textRole: TextRole): Color {
    return when(priority) {
        Priority.High -> when(state) {
            NoticeState.Success -> GalrotixTheme.colors.content.onPositive
            NoticeState.Info -> GalrotixTheme.colors.content.onAccent
            NoticeState.Warning -> when(textRole) {
                TextRole.Title -> GalrotixTheme.colors.content.onWarning
                TextRole.Description -> GalrotixTheme.colors.content.secondary
            }
            NoticeState.Error -> GalrotixTheme.colors.content.onNegative
        }
        Priority.Low -> when(textRole) {
            TextRole.Title -> GalrotixTheme.colors.content.primary
            TextRole.Description -> GalrotixTheme.colors.content.secondary
        }
    }
}
