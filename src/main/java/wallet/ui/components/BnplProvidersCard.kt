/*
 * Renders a column of BNPL provider rows, one for each entry in the settings' provider list, in
 * list order. The card marks a row as loading when its provider id equals selectedId, and forwards
 * that row's clicks with the provider itself. Each row is tappable only when its provider has
 * actions. Its trailing slot shows a spinner while loading, or else a chevron if the provider has
 * actions.
 */
package wallet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bnpl.ui.BnplProviderUiModel
import app.bnpl.ui.BnplSettingsUiModel
import app.designsystem.extension.NetworkImage
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType.PillBadgeType
import app.ui.badge.GalrotixBadge

/**
 * A null selectedId, or one matching no provider, leaves every row idle. The click lambda captures
 * the loop's provider, so each row reports its own model rather than an index.
 */
@Composable
fun BnplProvidersCard(
    settings: BnplSettingsUiModel,
    onProviderClick: (BnplProviderUiModel) -> Unit,
    selectedId: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        for ((index, provider) in settings.providers.withIndex()) {

            BnplProviderRow(
                provider = provider,
                isLoading = selectedId == provider.id,
                {
                    onProviderClick(provider)
                },
                Modifier.padding(horizontal = 16.dp)
            )
            // The gap goes only between rows. For three providers, indices 0 and 1 get a gap and
            // index 2, the lastIndex, does not. An empty list draws nothing, since the loop never
            // runs.
            if (index < settings.providers.lastIndex) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
            }

        }
    }
}

/**
 * The order of modifiers matters here. Clip and background come before clickable, so the ripple
 * stays inside the rounded shape. The inner padding comes last, so the touch area covers the
 * padded region.
 */
@Composable
fun BnplProviderRow(
    provider: BnplProviderUiModel,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .clip(GalrotixTheme.shapes.round12)
            .background(GalrotixTheme.colors.surface.secondary)
            .clickable(provider.actions.isNotEmpty()) {
                onClick()
            }
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding12,
            ),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetworkImage(
            provider.iconUrl,
            Modifier.size(24.dp)
        )


        // Weight 1f gives the text column all width left over after the icon, badge and trailing
        // slot, which pushes those to the row's end.
        Column(
            Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = provider.title,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.small,
            )
            // Empty or whitespace-only descriptions are skipped, so the title is shown alone.
            if (provider.description.isNotBlank()) {
                Text(

                    text = provider.description,
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.body.small,
                )
            }

        }


        // With no badge, nothing is drawn, and the spacedBy gap for it is not added.
        provider.badge?.let { badge ->
            GalrotixBadge(
                BadgeContent(
                    type = PillBadgeType(
                        text = badge.text
                    ),
                    color = badge.color
                )
            )
        }

        // Selected provider shows a spinner; otherwise a chevron when it has actions.
        if (isLoading) {
            // At 20dp, the spinner matches the chevron's size, so the trailing slot keeps its
            // width when loading starts or stops.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = GalrotixTheme.colors.content.primary,
                strokeWidth = 2.dp,
                backgroundColor = ColorPalette.chineseWhite,
                strokeCap = StrokeCap.Butt
            )
        } else {
            if (provider.actions.isNotEmpty()) {
                Image(
                    painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronRight),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.tertiary),
                )
            }
        }
    }
}
