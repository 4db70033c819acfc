/*
 * Renders a sticker picker section that switches on the load state of a sticker list. Idle shows
 * one loading sticker, Loading and Success both use the same four-column grid, and Failure shows
 * an error message with a retry button. The grid takes its cells as a LazyGridScope builder, so
 * the placeholder builder and the sticker builder share one layout, spacing and background. Clicks
 * and retries are only forwarded to the caller's callbacks; no state is kept here.
 */
package ride.ui.stickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.message.LoadingSticker
import app.chat.message.StickerUiModel
import app.designsystem.extension.testTag
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import kotlinx.collections.immutable.ImmutableList as c_2
import taxi.tap30.passenger.feature.ride.R

@Composable
fun StickersSection(
    stickers: Resource<c_2<StickerUiModel>>,
    onStickerClick: (StickerUiModel) -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when covers all four Resource cases, and the caller's modifier goes to whichever branch
    // is shown, so size and placement stay the same across state changes.
    when (stickers) {
        Idle -> LoadingSticker(modifier)
        // Placeholders use the same grid as real stickers, so the grid keeps its layout when
        // Success replaces Loading.
        Loading -> StickersGrid(modifier) { addPlaceholderItem() }
        is Success -> StickersGrid(modifier) { addStickerItems(stickers, onStickerClick) }
        is Failure -> FailedSticker(onRetryClick, modifier)
    }
}


@Composable
private fun FailedSticker(onRetryClick: () -> Unit, modifier: Modifier = Modifier) {
    // The padding is applied before the background, so the vertical padding sits outside the
    // tinted area.
    Column(
        modifier = modifier
            .padding(vertical = GalrotixTheme.paddings.padding16)
            .background(GalrotixTheme.colors.surface.tertiary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.error_something_went_wrong_title),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.xSmall,
        )
        HaminSpacer(SpacerSize.Type8)
        Text(
            text = stringResource(id = R.string.error_something_went_wrong_description),
            color = GalrotixTheme.colors.content.secondary,
            style = GalrotixTheme.typography.body.small,
        )
        HaminSpacer(SpacerSize.Type16)
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(id = R.string.retry),
                iconContent = ButtonIcon.ButtonIconVector(icon = GalrotixTheme.icons.outlined.arrowCirclePath)
            ),
            onClick = onRetryClick,
        )
    }
}


@Composable
private fun StickersGrid(modifier: Modifier = Modifier, content: LazyGridScope.() -> Unit) {
    // With four fixed columns, the twelve placeholders fill exactly three rows. The column width
    // comes from the available width, and the items set their own size.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier.background(GalrotixTheme.colors.surface.tertiary),
        contentPadding = PaddingValues(
            horizontal = GalrotixTheme.paddings.padding20,
            vertical = GalrotixTheme.paddings.padding16
        ),
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        content = content,
    )
}

private fun LazyGridScope.addPlaceholderItem() {
    // Twelve fixed 65dp cells, the same size as real sticker cells.
    items(12) { LoadingSticker(Modifier.size(65.dp)) }
}

private fun LazyGridScope.addStickerItems(
    stickers: Success<c_2<StickerUiModel>>,
    onStickerClick: (StickerUiModel) -> Unit,
) {
    // Each sticker id is used as the item key and the test tag. Ids must be unique in the list
    // because Compose rejects duplicate lazy keys. Keys let an item keep its state when the list
    // is reordered.
    items(count = stickers.data.size,
        key = { i -> stickers.data[i].id },
        contentType = { null }
    ) { i ->
        val sticker = stickers.data[i]
        sticker.type.Content(
            modifier = Modifier
                .testTag(sticker.id)
                .size(65.dp),
            url = sticker.url
        ) {
            // Captures this item's model, so the click reports the sticker that was tapped, not an
            // index.
            onStickerClick(sticker)
        }
    }
}
