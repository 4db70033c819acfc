/*
 * Shows sticker suggestions as a horizontally scrolling row on a raised, top-rounded surface.
 * StickerSuggestionList styles the row and hands item creation to buildStickerItems. Each sticker
 * renders through its own type and reports taps with the tapped sticker.
 */
package chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.chat.message.StickerUiModel
import kotlinx.collections.immutable.ImmutableList
import app.designsystem.extension.testTag
import app.text3.ColorPalette
import app.theme2.GalrotixTheme as AppTheme2

private fun LazyListScope.buildStickerItems(
    stickers: ImmutableList<StickerUiModel>,
    onStickerClick: (StickerUiModel) -> Unit
) {
    // Items are keyed by sticker id, so ids must be unique within the list or LazyRow fails.
    // Stable keys keep item state when stickers move. A null content type puts every item in one
    // reuse pool.
    items(
        count = stickers.size,
        contentType = { null },
        key = { index -> stickers[index].id }
    ) { index ->
        val sticker = stickers[index]
        // Each sticker's type draws its content at 65 dp, tagged with the sticker id for tests.
        sticker.type.Content(
            modifier = Modifier
                .testTag(sticker.id)
                .size(65.dp),
            url = sticker.url,
            onClick = { onStickerClick(sticker) }
        )
    }
}

@Composable
internal fun StickerSuggestionList(
    stickers: ImmutableList<StickerUiModel>,
    onStickerClick: (StickerUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The shadow is drawn before clipping, so it stays visible
    // outside the shape. The background comes after the clip, so it takes the rounded top corners.
    // Items sit 16 dp apart inside the theme's horizontal and vertical padding.
    LazyRow(
        modifier = modifier
            .shadow(
                elevation = 16.dp,
                shape = AppTheme2.shapes.topRound16,
                ambientColor = ColorPalette.shadowColor,
                spotColor = ColorPalette.shadowColor
            )
            .clip(AppTheme2.shapes.topRound16)
            .fillMaxWidth()
            .background(AppTheme2.colors.surface.tertiary),
        contentPadding = PaddingValues(
            horizontal = AppTheme2.paddings.padding20,
            vertical = AppTheme2.paddings.padding8
        ),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        buildStickerItems(stickers, onStickerClick)
    }
}
