/*
 * Renders a scrollable sheet of delivery destination suggestions and keeps no state of its own. A
 * pinned header with a close button comes first, then a hint bar only while the user's location is
 * disabled, then one card per suggestion, then bottom space. Each suggestion goes through
 * DeliverToSuggestionItem, which picks colours and border from the suggestion's type and
 * selection, then through DeliverToSuggestionCard, which draws it, and DeliverToSuggestionIcon,
 * which picks the glyph. Every click is passed up to the caller through callbacks, so selection
 * and location changes only show after the caller recomposes with new values.
 */
package promo.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mylocation.LocationState
import app.mylocation.isDisabled
import app.mylocation.requiresPermission
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.theme2.GalrotixTheme
import compose.extension.appendReplacedString
import taxi.tap30.R
import taxi.tap30.passenger.core.R as CoreR
import taxi.tap30.passenger.feature.superapp.R as SuperappR

/**
 * Opting in to ExperimentalFoundationApi is what allows stickyHeader below. A null uiModel still
 * shows the header, the hint bar if it applies, and the bottom spacer, so the sheet never renders
 * empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeliverToSuggestionBottomSheet(
    uiModel: DeliverToSuggestionsUiModel?,
    userLocationState: LocationState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onSuggestionClick: (DeliverToSuggestionUiModel) -> Unit = {},
    onLocationStatusClick: () -> Unit = {},
) {
    // spacedBy puts a 12-step gap between all entries, including the header and the trailing
    // spacer, not just between cards.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
    ) {
        // The header stays pinned while cards scroll under it, which is why Header paints an
        // opaque background.
        stickyHeader {
            Header(onClose = onClose)
        }

        // The stable key keeps this row's item identity when it appears or disappears above the
        // cards.
        if (userLocationState.isDisabled()) {
            item(key = "location_status") {
                LocationStatus(userLocationState = userLocationState, onClick = onLocationStatusClick)
            }
        }

        if (uiModel != null) {
            // LazyColumn needs unique keys, so two suggestions with the same id would fail at
            // layout. At most one card is highlighted, the one whose id equals
            // selectedSuggestionId; if no id matches, none is.
            items(uiModel.suggestions, key = { it.id }) { suggestion ->
                DeliverToSuggestionItem(
                    suggestion = suggestion,
                    isSelected = suggestion.id == uiModel.selectedSuggestionId,
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .fillMaxWidth(),
                    onClick = { onSuggestionClick(suggestion) },
                )
            }
        }

        // The final gap below the last card is this spacer's 16-step height plus the 12-step
        // spacedBy gap before it.
        item {
            Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
        }
    }
}

/**
 * Fixed 52dp bar with the title centred over its whole width and the close button on the end side.
 */
@Composable
fun Header(onClose: () -> Unit, modifier: Modifier = Modifier) {
    // The background is needed because this box is the sticky header and would otherwise show the
    // scrolling cards through it.
    Box(
        modifier = modifier
            .background(GalrotixTheme.colors.surface.primary)
            .fillMaxWidth()
            .height(52.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Centring against the whole box, not the space left beside the button, keeps the title in
        // the middle of the sheet.
        Text(
            modifier = Modifier.align(alignment = Alignment.Center),
            text = stringResource(id = SuperappR.string.deliver_to_suggestion_title),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.xSmall,
            textAlign = TextAlign.Center,
        )

        // Padding comes before size, so the 32dp button sits 16 steps in from the end edge and the
        // padding is outside its touch area.
        GalrotixButton(
            content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.cross),
            type = ButtonType.Ghost,
            size = ImageSize.Small,
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .padding(end = GalrotixTheme.paddings.padding16)
                .size(32.dp),
            contentColor = GalrotixTheme.colors.content.primary,
            onClick = onClose,
            contentDescription = stringResource(SuperappR.string.deliver_to_suggestion_close),
        )
    }
}

// Hint bar shown while the user's location can't be used, with a button to fix it
@Composable
fun LocationStatus(userLocationState: LocationState, onClick: () -> Unit) {
    // Read once and used twice, for the hint wording and for the button label, so the two always
    // match.
    val requiresPermission = userLocationState.requiresPermission()
    val boldPart = stringResource(R.string.location_disabled_hint_bold_part_title)
    val hint = stringResource(
        if (requiresPermission) R.string.location_permission_hint_title else R.string.location_disabled_hint_title,
    )
    // The span copies only colour, size and weight from label.small, not the rest of the text
    // style.
    val text = buildAnnotatedString {
        val style = GalrotixTheme.typography.label.small
        appendReplacedString(
            hint,
            boldPart,
            SpanStyle(color = style.color, fontSize = style.fontSize, fontWeight = style.fontWeight),
        )
    }

    // The bar has a fixed 40dp height with 16-step side margins, matching the card inset used in
    // the list.
    Surface(
        modifier = Modifier
            .padding(horizontal = GalrotixTheme.paddings.padding16)
            .fillMaxWidth()
            .height(40.dp)
            .border(1.dp, GalrotixTheme.colors.border.primary, GalrotixTheme.shapes.pill),
        shape = GalrotixTheme.shapes.circle,
        color = GalrotixTheme.colors.surface.primary,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = GalrotixTheme.icons.outlined.myLocationDisabledNew,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = GalrotixTheme.paddings.padding12)
                    .size(24.dp),
                tint = GalrotixTheme.colors.content.primary,
            )
            // weight(1f) gives the text whatever width the icon and button leave, and the one-line
            // ellipsis stops a long hint from pushing the button off the bar.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding8)
                    .weight(1f),
                color = GalrotixTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GalrotixTheme.typography.body.small,
            )
            // Both labels trigger the same onClick, so the caller has to tell apart a missing
            // permission from disabled location by itself.
            GalrotixButton(
                type = ButtonType.Ghost,
                size = ImageSize.Small,
                content = ButtonContent.Pill(
                    stringResource(
                        if (requiresPermission) CoreR.string.settings
                        else SuperappR.string.auto_update_approve_button_text,
                    ),
                ),
                modifier = Modifier.padding(GalrotixTheme.paddings.padding4),
                onClick = onClick,
            )
        }
    }
}

/**
 * Turns one suggestion into card styling. For example, a selected favourite gets the accentLight
 * circle, accent icon tint and a 2dp black border, while an unselected non-favourite gets
 * secondary, tertiary and a 1dp primary border.
 */
@Composable
fun DeliverToSuggestionItem(
    suggestion: DeliverToSuggestionUiModel,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only the Favorite type changes colours. The icon comes separately from iconType, so colour
    // and glyph can vary independently.
    val isFavorite = suggestion.type == SearchPlaceType.Favorite
    DeliverToSuggestionCard(
        title = suggestion.title,
        shortAddress = suggestion.shortAddress,
        iconType = suggestion.iconType,
        containerColor = when (isFavorite) {
            false -> GalrotixTheme.colors.surface.secondary
            else -> GalrotixTheme.colors.surface.accentLight
        },
        contentColor = when {
            isFavorite -> GalrotixTheme.colors.content.accent
            else -> GalrotixTheme.colors.content.tertiary
        },
        border = when {
            // The selected border is thicker and darker so the current choice stands out while
            // still drawn on the same card shape.
            isSelected -> BorderStroke(2.dp, GalrotixTheme.colors.surface.alwaysBlack)
            else -> BorderStroke(1.dp, GalrotixTheme.colors.border.primary)
        },
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Every branch draws a 20dp glyph tinted with contentColor inside the card's 32dp circle.
 * CurrentLocation takes a theme vector, while the other types take drawable resources.
 */
@Composable
private fun DeliverToSuggestionIcon(
    iconType: SavedPlaceType,
    contentColor: Color,
) {
    when (iconType) {
        SavedPlaceType.Home -> Icon(
            painter = painterResource(CoreR.drawable.ic_home_rounded),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )

        SavedPlaceType.Work -> Icon(
            painter = painterResource(CoreR.drawable.ic_work_rounded),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )

        SavedPlaceType.Star -> Icon(
            painter = painterResource(CoreR.drawable.ic_star_rounded),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )

        SavedPlaceType.Recent -> Icon(
            painter = painterResource(CoreR.drawable.ic_recent),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )

        SavedPlaceType.CurrentLocation -> Icon(
            imageVector = GalrotixTheme.icons.outlined.myLocationNew,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor,
        )
    }
}

/**
 * Clip comes before clickable, so the ripple and touch feedback stay inside the rounded 16 shape,
 * not the rectangle. The zero elevation means the border alone separates the card from the sheet.
 */
@Composable
fun DeliverToSuggestionCard(
    title: String,
    shortAddress: String,
    iconType: SavedPlaceType,
    containerColor: Color,
    contentColor: Color,
    border: BorderStroke,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Surface(
        modifier = modifier
            .height(76.dp)
            .clip(GalrotixTheme.shapes.round16)
            .clickable(onClick = onClick),
        shape = GalrotixTheme.shapes.round16,
        color = GalrotixTheme.colors.surface.primary,
        border = border,
        elevation = GalrotixTheme.elevations.zero,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding before size gives 16 steps on both sides of the 32dp circle, which also sets
            // the text's start inset.
            Box(
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .size(32.dp)
                    .background(containerColor, GalrotixTheme.shapes.circle),
                contentAlignment = Alignment.Center,
            ) {
                DeliverToSuggestionIcon(iconType = iconType, contentColor = contentColor)
            }

            // The column takes the rest of the row width, with 12 steps kept free at the end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = GalrotixTheme.paddings.padding12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title and address each keep to one line. No overflow is set, so long text is cut
                // at the edge without an ellipsis.
                Text(
                    text = title,
                    color = GalrotixTheme.colors.content.primary,
                    maxLines = 1,
                    style = GalrotixTheme.typography.label.medium,
                )
                Text(
                    text = shortAddress,
                    color = GalrotixTheme.colors.content.tertiary,
                    maxLines = 1,
                    style = GalrotixTheme.typography.body.small,
                )
            }
        }
    }
}
