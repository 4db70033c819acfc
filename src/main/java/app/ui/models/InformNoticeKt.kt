/*
 * Renders a full-width notice row with an icon, a title and an optional caption, all styled from
 * the notice's priority and state. InformNotice asks the private helpers for the background, icon
 * and text colors, then lays out an Icon and a Column of texts inside a Row. High priority pairs a
 * solid surface with matching "on" content colors. Normal uses light surfaces. Low keeps the
 * primary surface whatever the state. All helpers are @Composable because they read AppTheme
 * values.
 */
package app.ui.models

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.action.conditional
import resources.BellazaIcons as AppIcons
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun InformNotice(
data: InformNoticeData,
modifier: Modifier = Modifier,
onClick: (() -> Unit)? = null,
) {
// The helpers take priority and state in different argument orders, so check each signature when
// adding a call.
val iconAndColorData = getIconAndIconColor(data.state, data.priority)
val backgroundColor = getBackgroundColor(data.priority, data.state)
// The title style also depends on whether a caption is present, so the caption null check is
// passed in here rather than inside the Row.
val titleStyleColor = data.priority.getTitleStyleColor(data.caption != null, data.state)
val captionTextStyleColor = getCaptionColor(data.priority, data.state)
        // A null shape from data.type means no clip, and the background then fills the plain
        // rectangular bounds.
        val clipModifier = data.type.Shape()?.let { Modifier.clip(it) } ?: Modifier
        
        

// Remembered so the same interaction source survives recomposition. With indication set to null,
// clicks show no ripple.
val interactionSource = remember { MutableInteractionSource() }


// The clip comes before background in the chain, so the background is drawn inside the clipped
// shape. Swapping the two would paint outside the shape.
Row(
verticalAlignment = Alignment.CenterVertically,
horizontalArrangement = Arrangement.Start,
 modifier = modifier
                .fillMaxWidth()
                .then(clipModifier)
                .background(backgroundColor)
                .conditional(
                    Modifier.clickable(interactionSource, indication = null) {
                        // A safe call is used because the lambda is built even when onClick is
                        // null.
                        onClick?.invoke()
                    }, onClick != null)) {

// A non-null data.icon replaces the state's default icon, but the tint still comes from state and
// priority.
Icon(
painter = painterResource(data.icon ?: iconAndColorData.iconResource),
contentDescription = null,
modifier = Modifier
        .padding(horizontal = AppTheme.paddings.p16)
        .size(24.dp),
tint = iconAndColorData.color,
)

// weight(1f) gives the texts whatever width is left after the 24dp icon and its horizontal
// padding, so long text wraps instead of pushing the row wider.
Column(modifier = Modifier
        .padding(
                top = AppTheme.paddings.p16, end = AppTheme.paddings.p12, bottom = AppTheme.paddings.p16
                                                         )
        .weight(1f)
, verticalArrangement = Arrangement.Top,
horizontalAlignment = Alignment.Start) {
Text(
text = data.title,
style = titleStyleColor.style,
color = titleStyleColor.color,
)

// The caption Text, with its small top gap, is emitted only when the caption is non-null.
data.caption?.let {
Text(
text = it, modifier = Modifier.padding(top = AppTheme.paddings.p2),
style = captionTextStyleColor.style,
color = captionTextStyleColor.color,
)
}
}
}
}



/**
 * For example, High with Error gives surface.negative, Normal with Error gives negativeLight, and
 * Low gives surface.primary for every state.
 */
@Composable
private fun getBackgroundColor(priority: InformPriority, state: InformState) =
when (priority) {
InformPriority.High ->
when (state) {
InformState.Accent -> AppTheme.colors.surface.accent
InformState.Error -> AppTheme.colors.surface.negative
InformState.Success -> AppTheme.colors.surface.positive
InformState.Caution -> AppTheme.colors.surface.warning
InformState.Neutral -> AppTheme.colors.surface.inversePrimary
}
InformPriority.Normal ->
when (state) {
InformState.Accent -> AppTheme.colors.surface.accentLight
InformState.Error -> AppTheme.colors.surface.negativeLight
InformState.Success -> AppTheme.colors.surface.positiveLight
InformState.Caution -> AppTheme.colors.surface.warningLight
InformState.Neutral -> AppTheme.colors.surface.secondary
}

InformPriority.Low -> AppTheme.colors.surface.primary
        }



/**
 * The caption always uses body.small. Only High priority varies its color by state; Normal and Low
 * both use content.secondary.
 */
@Composable
private fun getCaptionColor(priority: InformPriority, state: InformState): TextStyleColor {
val style = AppTheme.typography.body.small
return when (priority) {
InformPriority.High -> getHighTextStyleColor(style, state)
InformPriority.Normal -> TextStyleColor(style, AppTheme.colors.content.secondary)
InformPriority.Low -> TextStyleColor(style, AppTheme.colors.content.secondary)
        }
}



/**
 * Shared by title and caption so that, at High priority, both texts take the same "on" color
 * matching the solid background picked in getBackgroundColor.
 */
@Composable
private fun getHighTextStyleColor(style: TextStyle, state: InformState) =
when (state) {
InformState.Accent -> TextStyleColor(style, AppTheme.colors.content.onAccent)
InformState.Error -> TextStyleColor(style, AppTheme.colors.content.onNegative)
InformState.Success -> TextStyleColor(style, AppTheme.colors.content.onPositive)
InformState.Caution -> TextStyleColor(style, AppTheme.colors.content.onWarning)
InformState.Neutral -> TextStyleColor(style, AppTheme.colors.content.onInverse)

        }



/**
 * For example, High with Accent and a caption yields label.medium in onAccent. Normal without a
 * caption yields body.medium in content.primary.
 */
@Composable
fun InformPriority.getTitleStyleColor(
hasCaption: Boolean,
state: InformState,
): TextStyleColor {
val style =
        if (hasCaption) AppTheme.typography.label.medium
        else AppTheme.typography.body.medium
return when (this) {
InformPriority.High -> getHighTextStyleColor(style, state)
InformPriority.Normal -> TextStyleColor(style, AppTheme.colors.content.primary)
InformPriority.Low -> TextStyleColor(style, AppTheme.colors.content.primary)

        }
}



/**
 * The icon depends on state alone; Accent and Neutral both use the info icon. Priority only
 * changes the tint, and Normal and Low give the same tint for each state.
 */
@Composable
private fun getIconAndIconColor(
state: InformState, priority: InformPriority,
): IconColorResource =
when (state) {
InformState.Accent ->
when (priority) {
InformPriority.High ->
IconColorResource(
AppIcons.ic_bellaza_info_fill, AppTheme.colors.content.onAccent
)

            InformPriority.Normal ->
                IconColorResource(
AppIcons.ic_bellaza_info_fill, AppTheme.colors.content.accent
)

            InformPriority.Low ->
                IconColorResource(
AppIcons.ic_bellaza_info_fill, AppTheme.colors.content.accent
)

        }
InformState.Error ->
when (priority) {
InformPriority.High ->
IconColorResource(
AppIcons.ic_bellaza_warn_fill_circle, AppTheme.colors.content.onNegative
)

            InformPriority.Normal ->
                IconColorResource(
AppIcons.ic_bellaza_warn_fill_circle, AppTheme.colors.content.negative
)

            InformPriority.Low ->
                IconColorResource(
AppIcons.ic_bellaza_warn_fill_circle, AppTheme.colors.content.negative
)

        }
InformState.Success ->
when (priority) {
InformPriority.High ->
IconColorResource(
AppIcons.ic_bellaza_checkmark_fill, AppTheme.colors.content.onPositive
)

            InformPriority.Normal ->
                IconColorResource(
AppIcons.ic_bellaza_checkmark_fill, AppTheme.colors.content.positive
)

            InformPriority.Low ->
                IconColorResource(
AppIcons.ic_bellaza_checkmark_fill, AppTheme.colors.content.positive
)

        }
InformState.Caution ->
when (priority) {
InformPriority.High ->
IconColorResource(
AppIcons.ic_bellaza_caution_fill, AppTheme.colors.content.onWarning
)

            InformPriority.Normal ->
                IconColorResource(
AppIcons.ic_bellaza_caution_fill, AppTheme.colors.content.warning
)

            InformPriority.Low ->
                IconColorResource(
AppIcons.ic_bellaza_caution_fill, AppTheme.colors.content.warning
)

        }
// Neutral at High takes onInverse to match the inversePrimary background, while Normal and Low
// fall back to content.primary.
InformState.Neutral ->
when (priority) {
InformPriority.High ->
IconColorResource(
AppIcons.ic_bellaza_info_fill, AppTheme.colors.content.onInverse
)

            InformPriority.Normal ->
                IconColorResource(
AppIcons.ic_bellaza_info_fill, AppTheme.colors.content.primary
)

            InformPriority.Low ->
                IconColorResource(
AppIcons.ic_bellaza_info_fill, AppTheme.colors.content.primary
)

        }

}
