/*
 * Renders a preview header row: a title slot that cross-fades between a shimmer placeholder and
 * text as its load state changes, then a small ghost close button. The title slot takes all
 * remaining width through weight, so the button stays at the end. Loading shows the shimmer. Every
 * other state shows the title data, or a localized fallback title when the data is null.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import n3.CalbevanShimmerAnimation
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.shapes.CalbevanTheme as AppTheme
import map.state.Failed
import map.state.Loaded
import map.state.Loadable
import map.state.Loading
import map.state.NotLoaded

/**
 * When multiline is true, the two-line cap is removed. onCloseClicked is passed unchanged to the
 * button.
 */
@Composable
internal fun NewPreviewTitle(
    title: Loadable<String>,
    modifier: Modifier = Modifier,
    multiline: Boolean,
    onCloseClicked: () -> Unit,
) {
    // heightIn keeps the row at least p56 tall, whether the 16dp shimmer or the text is showing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.paddings.p56)
            .padding(
                horizontal = AppTheme.paddings.p16,
                vertical = AppTheme.paddings.p10,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The animation is keyed on the whole Loadable, so any change of state or text runs a 200
        // ms fade-in together with a 200 ms fade-out. Passing null to using drops the container's
        // size animation.
        AnimatedContent(
            targetState = title,
            modifier = Modifier.weight(1F),
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(durationMillis = 200),
                ) togetherWith fadeOut(
                    animationSpec = tween(durationMillis = 200),
                ) using null
            },
            contentAlignment = Alignment.CenterStart,
            content = { title ->
                when (title) {
                    is Loading -> {
                        // Top alignment, together with the trailing weighted Spacer, pins the
                        // 170dp shimmer bar to the start of the slot.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            CalbevanShimmerAnimation(
                                modifier = Modifier
                                    .width(170.dp)
                                    .height(16.dp)
                                    .clip(AppTheme.shapes.r8),
                            )
                            // The Spacer absorbs whatever width is left after the bar.
                            Spacer(modifier = Modifier.weight(1F))
                        }
                    }

                    is Loaded,
                    is NotLoaded,
                    is Failed -> {
                        // Loaded, NotLoaded and Failed share this branch, so a NotLoaded or Failed
                        // title with null data shows the fallback string. When multiline is false,
                        // text beyond two lines ends in an ellipsis.
                        Text(
                            text = title.data
                                ?: stringResource(BellazaStrings.bellaza_selected_destination_title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(),
                            color = AppTheme.colors.content.primary,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (multiline) Int.MAX_VALUE else 2,
                            style = AppTheme.typography.headline.small,
                        )
                    }
                }
            },
        )
        // The button sits outside the weighted slot, so a long title cannot squeeze it. The start
        // padding keeps p16 between the title and the button.
        CalbevanButton(
            type = ButtonType.Ghost,
            size = SizeLevel.Small,
            onClick = onCloseClicked,
            buttonContent = ButtonIconStyle.CircleIconStyle(
                icon = BellazaIcons.ic_bellaza_cross,
            ),
            modifier = Modifier.padding(start = AppTheme.paddings.p16),
        )
    }
}
