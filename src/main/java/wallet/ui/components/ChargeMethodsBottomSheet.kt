/*
 * Renders a bottom sheet for adding credit, with a handle, a title, a scrolling list of selectable
 * rows and a primary button. ChargeMethodsBottomSheetContent works in one of two modes. When
 * walletTypes is non-null it lists ChargeSelectionItem rows under the caller's title; otherwise it
 * lists ChargeMethod rows with optional health and legacy badges. Both modes draw each row with
 * ChargeMethodRow, which styles itself from its enabled and selected flags and forwards taps. The
 * caller owns all selection and loading state: this code only compares rows against the selected
 * values and reports clicks back through callbacks.
 */
package wallet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.grabber.Grabber as BottomSheetHandle
import app.designsystem.extension.UrlImage
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import app.ui.badge.toUiModel
import app.ui.theme.bottomSheetPaddings
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import payment2.ChargeMethod
import payment2.ChargeSelectionItem
import payment2.MessageSeverity
import taxi.tap30.wallet.R

@Composable
fun ChargeMethodsBottomSheetContent(
    methods: List<ChargeMethod>,
    selectedMethod: ChargeMethod?,
    title: String? = null,
    walletTypes: List<ChargeSelectionItem>? = null,
    selectedWalletType: ChargeSelectionItem? = null,
    onMethodClick: (ChargeMethod) -> Unit,
    onWalletTypeClick: (ChargeSelectionItem) -> Unit = {},
    onChargeClick: () -> Unit,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Wallet-type mode depends only on walletTypes being non-null. An empty non-null list shows no
    // rows and does not fall back to methods.
    val showWalletTypes = walletTypes != null
    // The charge button is enabled once either a wallet type or a method is selected
    val activeSelected = selectedWalletType ?: selectedMethod
    Column(
        modifier = modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle(Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.size(8.dp))

        // The caller's title is shown only in wallet-type mode. If that title is null, or the
        // sheet is in method mode, the increase-credit string is shown.
        Text(
            text = if (showWalletTypes) {
                title ?: stringResource(R.string.payment_increase_credit)
            } else {
                stringResource(R.string.payment_increase_credit)
            },
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.label.medium,
        )

        // The spacer's size comes only from its padding, which applies padding16 to both sides.
        // The gap is therefore about twice that token.
        Spacer(modifier = Modifier.padding(GalrotixTheme.paddings.padding16))

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16),
        ) {
            if (showWalletTypes) {
                // Given the check above, walletTypes is non-null here, so the empty-list fallback
                // is not taken.
                val items = walletTypes ?: emptyList()
                // Each key joins walletType, id and index. The index suffix keeps keys distinct
                // when two items share a type and id, because LazyColumn rejects duplicate keys.
                // It also means a row's key changes when the list is reordered.
                items(
                    count = items.size,
                    key = { index -> "${items[index].walletType}:${items[index].id}:$index" },
                ) { index ->
                    val item = items[index]
                    ChargeMethodRow(
                        title = item.title,
                        description = item.description,
                        icon = item.icon,
                        onClick = { onWalletTypeClick(item) },
                        isSelected = item == selectedWalletType,
                    )
                }
            } else {
                items(
                    count = methods.size,
                    key = { index -> "${methods[index].type}:${methods[index].id}:$index" },
                ) { index ->
                    val method = methods[index]
                    // When health is present, its description takes the place of the method's own
                    // description and it supplies a badge. A method can show both that badge and
                    // the legacy badge.
                    val healthUi = method.health?.toUiModel()
                    // The legacy badge is a pill showing the badge text, coloured by mapping its
                    // severity through toBadgeVariant.
                    val legacyBadge = method.badge?.let { badge ->
                        BadgeContent(
                            type = BadgeType.PillBadgeType(badge.text),
                            color = badge.variant.toBadgeVariant(),
                        )
                    }
                    // Disabled methods are still listed. They use muted colours and ignore taps,
                    // but they can still be marked selected if selectedMethod equals them.
                    ChargeMethodRow(
                        title = method.title,
                        description = healthUi?.description ?: method.description,
                        icon = method.icon,
                        onClick = { onMethodClick(method) },
                        isEnabled = !method.isDisabled,
                        isSelected = method == selectedMethod,
                        healthBadge = healthUi?.badgeContent,
                        legacyBadge = legacyBadge,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(title = stringResource(if (showWalletTypes) R.string.payment else R.string.payment_increase_credit)),
            modifier = Modifier.fillMaxWidth(),
            onClick = onChargeClick,
            state = when {
                // Loading is checked first, so the button shows its loading state even when
                // nothing is selected.
                isLoading -> ButtonState.Loading
                activeSelected == null -> ButtonState.Disabled
                else -> ButtonState.Enabled
            },
        )
    }
}

/**
 * Draws one tappable rounded card. The text column sits on the left and an optional icon on the
 * right.
 */
@Composable
fun ChargeMethodRow(
    title: String,
    description: String?,
    icon: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    healthBadge: BadgeContent? = null,
    legacyBadge: BadgeContent? = null,
) {
    // Modifier order matters here. Clipping comes before background and clickable, so the fill and
    // the ripple follow round12. Padding comes after clickable, so the whole padded card is the
    // touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round12)
            .background(if (isEnabled) GalrotixTheme.colors.surface.primary else GalrotixTheme.colors.surface.secondary)
            .border(
                1.dp,
                if (isSelected) GalrotixTheme.colors.border.inversePrimary else GalrotixTheme.colors.border.primary,
                GalrotixTheme.shapes.round12,
            )
            .clickable(onClick = onClick, role = Role.Button, enabled = isEnabled)
            .padding(GalrotixTheme.paddings.padding12),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, fill = false),
                    color = if (isEnabled) GalrotixTheme.colors.content.primary else GalrotixTheme.colors.content.disable,
                    style = GalrotixTheme.typography.label.medium,
                )
                // The health badge is placed before the legacy badge whenever both are present.
                if (healthBadge != null) {
                    GalrotixBadge(badgeContent = healthBadge)
                }
                if (legacyBadge != null) {
                    GalrotixBadge(badgeContent = legacyBadge)
                }
            }

            // With no description, the row holds only the title line.
            if (description != null) {
                Text(
                    text = description,
                    color = if (isEnabled) GalrotixTheme.colors.content.tertiary else GalrotixTheme.colors.content.disable,
                    style = GalrotixTheme.typography.label.xSmall,
                )
            }
        }

        if (icon != null) {
            // The icon is loaded from a URL and sized with the padding32 token.
            UrlImage(
                url = icon,
                modifier = Modifier.size(GalrotixTheme.paddings.padding32),
            )
        }
    }
}

/**
 * Maps a message severity to the colour of its legacy badge.
 */
fun MessageSeverity.toBadgeVariant(): BadgeColor =
    when (this) {
        MessageSeverity.Success -> BadgeColor.Green
        MessageSeverity.Error -> BadgeColor.Red
        MessageSeverity.Warning -> BadgeColor.Yellow
        MessageSeverity.Info -> BadgeColor.Blue
    }
