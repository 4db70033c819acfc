/*
 * Renders a bottom sheet where the user picks either a wallet or a charge method and then confirms
 * with one button. ChargeMethodsBottomSheetContent picks the mode from whether a wallet list was
 * passed and builds one ChargeMethodRow per entry. Each row lays out ChargeMethodText (title,
 * badge, description) and an optional icon. Selection and loading come only from the caller, and
 * clicks are only reported through callbacks. The caller must pass the new selection back in
 * before the highlight and button state change.
 */
package chargemethods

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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dh0.UrlImage
import app.ui.components.BottomSheetHandle
import ii0.bottomSheetPaddings
import kl0.BadgeVariant
import kl0.ChargeMethod
import kl0.WalletItem
import taxi.tap30.wallet.R
import app.theme2.GalrotixTheme as AppTheme
import yf0.BadgeContent
import yf0.BadgeModel
import yf0.GalrotixBadge
import zf0.ButtonContent
import zf0.ButtonSize
import zf0.ButtonState
import zf0.ButtonType
import zf0.GalrotixButton

@Composable
fun ChargeMethodsBottomSheetContent(
    methods: List<ChargeMethod>,
    selectedMethod: ChargeMethod?,
    title: String? = null,
    wallets: List<WalletItem>? = null,
    selectedWallet: WalletItem? = null,
    onMethodClick: (ChargeMethod) -> Unit,
    onWalletClick: (WalletItem) -> Unit = {},
    onChargeClick: () -> Unit,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Wallet mode depends on the list being non-null, not non-empty. An empty wallet list still
    // switches to wallet mode and shows no rows, and methods is then ignored.
    val useWallets = wallets != null
    // A wallet selection wins over a method selection, and either one being non-null enables the
    // button. For example, a null selectedWallet with a set selectedMethod gives Enabled, even in
    // wallet mode.
    val currentSelection: Any? = selectedWallet ?: selectedMethod
    // Loading is checked first, so a selected entry shows Loading rather than Enabled while
    // isLoading is true.
    val buttonState = when {
        isLoading -> ButtonState.Loading
        currentSelection == null -> ButtonState.Disabled
        else -> ButtonState.Enabled
    }

    Column(
        modifier = modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.size(8.dp))
        // In wallet mode a null title falls back to the increase-credit string. In method mode the
        // title parameter is never shown.
        Text(
            text = if (useWallets) title ?: stringResource(R.string.payment_increase_credit) else stringResource(R.string.payment_increase_credit),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.label.medium
        )
        Spacer(modifier = Modifier.padding(AppTheme.paddings.padding16))
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(space = AppTheme.paddings.padding16)
        ) {
            if (useWallets) {
                // The elvis fallback is never reached here because useWallets already guarantees a
                // non-null list. Keys join type, id and position, so duplicate type and id pairs
                // still get distinct keys, but moving an entry changes its key.
                itemsIndexed(
                    items = wallets ?: emptyList(),
                    key = { index, wallet -> "${wallet.walletType}:${wallet.id}:$index" },
                    contentType = { _, _ -> null }
                ) { _, wallet ->
                    ChargeMethodRow(
                        title = wallet.title,
                        description = wallet.description,
                        icon = wallet.icon,
                        onClick = { onWalletClick(wallet) },
                        isSelected = wallet == selectedWallet,
                        isEnabled = !isLoading
                    )
                }
            } else {
                // A disabled method is still listed but is passed as non-primary, which greys it
                // out and makes its row unclickable. Selection is found by equality with
                // selectedMethod, so it follows ChargeMethod's equals.
                itemsIndexed(
                    items = methods,
                    key = { index, method -> "${method.type}:${method.id}:$index" },
                    contentType = { _, _ -> null }
                ) { _, method ->
                    ChargeMethodRow(
                        title = method.title,
                        description = method.description,
                        icon = method.icon,
                        onClick = { onMethodClick(method) },
                        isPrimary = method.isDisabled.not(),
                        isSelected = method == selectedMethod,
                        isEnabled = !isLoading,
                        badge = method.badge?.let { badgeInfo ->
                            BadgeModel(
                                content = BadgeContent.Text(badgeInfo.text),
                                color = when (badgeInfo.variant) {
                                    // This when is used as a value with no else branch, so it must
                                    // cover every BadgeVariant. Adding a variant needs a new color
                                    // branch here.
                                    BadgeVariant.Success -> yf0.BadgeColor.Green
                                    BadgeVariant.Error -> yf0.BadgeColor.Red
                                    BadgeVariant.Warning -> yf0.BadgeColor.Yellow
                                    BadgeVariant.Info -> yf0.BadgeColor.Blue
                                }
                            )
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The label reads the payment string for wallets and the increase-credit string for
        // methods. onChargeClick gets no argument, so the caller must already hold the selected
        // item.
        GalrotixButton(
            onClick = onChargeClick,
            type = ButtonType.Primary,
            size = ButtonSize.Large,
            content = ButtonContent.ButtonTextContent(
                text = stringResource(
                    if (useWallets) R.string.payment else R.string.payment_increase_credit
                )
            ),
            state = buttonState,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Draws one selectable card. isPrimary sets the fill color and whether taps are accepted, and
 * isSelected changes only the border color.
 */
@Composable
private fun ChargeMethodRow(
    title: String,
    description: String?,
    icon: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPrimary: Boolean = true,
    isSelected: Boolean = false,
    isEnabled: Boolean = true,
    badge: BadgeModel? = null
) {
    val backgroundColor = if (isPrimary) {
        AppTheme.colors.surface.primary
    } else {
        AppTheme.colors.surface.secondary
    }

    val borderColor = if (isSelected) {
        AppTheme.colors.border.inversePrimary
    } else {
        AppTheme.colors.border.primary
    }

    // clip comes before background so the fill follows the rounded corners. Padding is applied
    // last, so the whole padded card is the tap target. Taps need both isPrimary and isEnabled, so
    // even an enabled method ignores taps while the sheet is loading.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = AppTheme.shapes.round12)
            .background(color = backgroundColor)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = AppTheme.shapes.round12
            )
            .clickable(
                enabled = isPrimary && isEnabled,
                role = Role.Button,
                onClick = onClick
            )
            .padding(AppTheme.paddings.padding12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding16)
    ) {
        // Title & Subtitle Section
        ChargeMethodText(
            title = title,
            description = description,
            isPrimary = isPrimary,
            badge = badge,
            modifier = Modifier.weight(1f)
        )
        
        // Icon Section
        icon?.let { iconUrl ->
            UrlImage(
                imageUrl = iconUrl,
                modifier = Modifier.size(AppTheme.paddings.padding32)
            )
        }
    }
}

/**
 * Stacks the title row and an optional description. Non-primary rows switch both texts to the
 * disabled content color.
 */
@Composable
private fun ChargeMethodText(
    title: String,
    description: String?,
    isPrimary: Boolean,
    badge: BadgeModel?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight with fill = false lets a long title shrink and wrap to leave room for the
            // badge. A short title keeps its natural width, so the badge sits right after it.
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                color = if (isPrimary) {
                    AppTheme.colors.content.primary
                } else {
                    AppTheme.colors.content.disable
                },
                style = AppTheme.typography.label.medium
            )
            
            // The badge is drawn only when the row has one, which in this file only method rows
            // can.
            badge?.let { badgeModel ->
                GalrotixBadge(
                    model = badgeModel,
                    applyRtlMirroring = true
                )
            }
        }

        // A null description is left out entirely, so such rows are shorter than rows that have
        // one.
        description?.let {
            Text(
                text = it,
                color = if (isPrimary) {
                    AppTheme.colors.content.tertiary
                } else {
                    AppTheme.colors.content.disable
                },
                style = AppTheme.typography.label.xSmall
            )
        }
    }
}
