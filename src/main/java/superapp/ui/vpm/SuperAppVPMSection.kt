/*
 * Draws a value proposition section from a VpmUiModel and sends every user action back through the
 * callbacks, keeping no state of its own. The section id drives the section-view report, and each
 * item id drives both the lazy row key and that item's view report. Item positions are passed
 * zero-based, as the lazy row gives them. Of the model's fields, only id, hue, title, description,
 * buttonTitle, buttonCta and items are read here.
 */
package superapp.ui.vpm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import vpm.VpmItem
import superapp.vpm.ui2.VpmItemUiModel
import superapp.vpm.ui2.VpmUiModel

/**
 * The value proposition section of the super app home: a tinted header with the title, the
 * description and an optional button, then a horizontal row of item cards. The section view is
 * reported once per section id and each item view once per item id while it is composed.
 */
@Composable
fun SuperAppVPMSection(
    model: VpmUiModel,
    onSectionViewed: () -> Unit,
    onItemViewed: (VpmItemUiModel, Int) -> Unit,
    onItemClick: (VpmItemUiModel, Int) -> Unit,
    onCtaClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the section id, so a new model with the same id (for example, with changed items)
    // is not reported again, while a new id reports once more.
    LaunchedEffect(model.id) {
        onSectionViewed()
    }
    // The hue sent with the section tints the background; saturation and lightness are fixed so
    // the text stays readable.
    val background = Color.hsl(model.hue.coerceIn(0f, 360f), 0.6f, 0.95f)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(vertical = GalrotixTheme.paddings.padding12),
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
    ) {
        // SpaceBetween pushes the optional button to the far end of the header.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GalrotixTheme.paddings.padding16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The weight gives the texts all the width the button leaves, so a long title is cut
            // with an ellipsis instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = model.title,
                    color = GalrotixTheme.colors.content.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = GalrotixTheme.typography.label.small,
                )
                Text(
                    text = model.description,
                    color = GalrotixTheme.colors.content.secondary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = GalrotixTheme.typography.body.xSmall,
                )
            }
            // Copying to locals lets the null check below smart cast them to String and gives the
            // click lambda the checked value.
            val buttonTitle = model.buttonTitle
            val buttonCta = model.buttonCta
            // The button needs both fields; a title without a link, or a link without a title,
            // shows no button.
            if (buttonTitle != null && buttonCta != null) {
                // The padding comes after clickable, so the 8dp gap on the start side is also part
                // of the tap area.
                Text(
                    text = buttonTitle,
                    modifier = Modifier
                        .clickable { onCtaClick(buttonCta) }
                        .padding(start = GalrotixTheme.paddings.padding8),
                    color = GalrotixTheme.colors.content.primary,
                    maxLines = 1,
                    style = GalrotixTheme.typography.label.small,
                )
            }
        }
        // Content padding insets the first and last cards by 16dp while letting the row scroll
        // edge to edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = GalrotixTheme.paddings.padding16),
            horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
        ) {
            // Item ids are the lazy keys, so they must be unique within the list, or Compose
            // rejects the duplicate key.
            itemsIndexed(model.items, key = { _, item -> item.id }) { index, item ->
                LaunchedEffect(item.id) {
                    // The effect starts each time the item enters composition, so a card scrolled
                    // off and back is reported again. For the third card, index is 2.
                    onItemViewed(item, index)
                }
                // The fixed 164dp height keeps all cards the same height, whatever their content.
                VpmItem(
                    item = item,
                    height = 164.dp,
                    onClick = { onItemClick(item, index) },
                )
            }
        }
    }
}
