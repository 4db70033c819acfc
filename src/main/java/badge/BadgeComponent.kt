/*
 * Shows a horizontally scrolling row of badges, each an image above a one-line label, and passes
 * the tapped badge's model to the caller. BadgeComponent walks the list and hands each entry to
 * BadgeItem. BadgeItem sets accessibility state from the badge status and stacks BadgePicture over
 * BadgeText. The status picks the image's color filter and alpha, the label color, and whether the
 * picture's scale animation runs.
 */
package badge

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.clickableWithNoRipple

import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme

import widgets.rememberScaleState

import app.text3.toPx

@Composable
fun BadgeComponent(
    badgeList: ImmutableList<BadgeUiModel>,
    onItemClicked: (BadgeUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes after horizontalScroll, so it is part of the scrolled content and scrolls away
    // with the first and last badges.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(all = GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding32),
        verticalAlignment = Alignment.Top
    ) {
        // Keying on badge.key keeps each item's remembered scale state with its badge when the
        // list changes order or length.
        badgeList.forEachIndexed { index, item ->
            key(item.badge.key) {
                BadgeItem(
                    item = item,
                    index = index,
                    onClick = { onItemClicked(item) }
                )
            }
        }
    }
}

/**
 * The preview spreads the provider's plain List into a persistent list because BadgeComponent
 * takes only an ImmutableList.
 */
@Preview
@Composable
fun BadgeComponentPreview(
    @PreviewParameter(BadgeItemPreviewProvider::class) previewCompleteList: List<BadgeUiModel>
) {
    PassengerPreviewTheme {
        BadgeComponent(
            badgeList = persistentListOf(*previewCompleteList.toTypedArray()),
            onItemClicked = {}
        )
    }
}

@Composable
private fun BadgeItem(
    item: BadgeUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    index: Int
) {
    Column(
        modifier = modifier
            .widthIn(min = MIN_ITEM_WIDTH.dp)
            .semantics(mergeDescendants = true) {
                // Each status sets selected explicitly. Disabled also marks the node disabled, but
                // tap handling below does not check the status.
                when (item.status) {
                    BadgeStatus.Disabled -> {
                        disabled()
                        selected = false
                    }
                    BadgeStatus.Selectable -> selected = false
                    BadgeStatus.Selected -> selected = true
                }
                // The tag follows the position rather than the badge key, so the first item is
                // NPS_BADGE_ITEM0 whichever badge it holds.
                testTag = "NPS_BADGE_ITEM$index"
            }
            .clickableWithNoRipple(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BadgePicture(
            icon = item.badge.icon,
            status = item.status
        )
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
        // The label color comes from the status through a copy of the small body style.
        BadgeText(
            text = item.badge.text,
            style = GalrotixTheme.typography.body.small.copy(color = item.status.textColor),
        )
    }
}

@Composable
private fun BadgePicture(
    icon: String,
    status: BadgeStatus
) {
    val size = PICTURE_SIZE.dp
    // toInt truncates the pixel size, so 112.7 becomes 112, and that whole-pixel size is sent as
    // the image request size.
    val sizePx = size.toPx().toInt()
    // The animation is requested only for Selected. Its value scales both axes in graphicsLayer,
    // which changes drawing only, so neighbouring badges keep their layout.
    val selectedScaleAnimationState = rememberScaleState(animate = status == BadgeStatus.Selected)
    Box(
        modifier = Modifier.graphicsLayer {
            scaleX = selectedScaleAnimationState.value
            scaleY = selectedScaleAnimationState.value
        },
        contentAlignment = Alignment.TopStart
    ) {
        RemoteImage(
            imageModel = { icon },
            modifier = Modifier.size(size = size),
            options = ImageOptions(
                colorFilter = status.colorFilter,
                alpha = status.pictureAlpha,
                requestSize = IntSize(sizePx, sizePx)
            )
        )
    }
}

@Composable
private fun BadgeText(
    text: String,
    style: TextStyle
) {
    // Items have only a minimum width inside a scrolling row, so a long label widens its item
    // rather than being cut off early.
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

/**
 * Both sizes are in dp. A 56 picture centred in a 68 minimum-width item leaves 6 on each side.
 */
private const val PICTURE_SIZE = 56f
private const val MIN_ITEM_WIDTH = 68f
