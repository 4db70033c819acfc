/*
 * Two composables draw parts of a credit section from a ProviderHealthUiModel that may be null.
 * CreditHeaderLabel shows a one-line label, followed by a badge when the provider has badge
 * content. CreditHealthDescription shows the provider's description and emits nothing at all when
 * it is missing.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.GalrotixTheme
import app.ui.badge.GalrotixBadge
import app.ui.badge.ProviderHealthUiModel

@Composable
fun CreditHeaderLabel(
    text: String,
    provider: ProviderHealthUiModel?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets a long label shrink and end in an ellipsis so the badge
        // keeps its room, while a short label takes only its own width.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            color = GalrotixTheme.colors.content.tertiary,
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = GalrotixTheme.typography.label.small
        )
        // The spacer and badge appear only when both provider and badgeContent are non-null.
        provider?.badgeContent?.let {
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
            GalrotixBadge(badgeContent = it)
        }
    }
}

@Composable
fun CreditHealthDescription(
    provider: ProviderHealthUiModel?,
    modifier: Modifier = Modifier,
) {
    // A null provider or description returns early, so neither the spacer nor the text is emitted.
    val description = provider?.description ?: return
    // The spacer lands in the caller's layout as a padding4 square before the text, giving a gap
    // in whichever direction that layout stacks.
    Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding4))
    Text(
        color = GalrotixTheme.colors.content.secondary,
        text = description,
        modifier = modifier,
        style = GalrotixTheme.typography.body.xSmall,
    )
}
