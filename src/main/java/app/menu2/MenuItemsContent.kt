/*
 * Turns a list of menu row descriptions into lazy list entries, choosing one composable for each
 * RowItem subtype. Data flows one way: each item becomes a card or row, and a tap is turned into a
 * SollafenScreen and passed to onNavigate. Price lock retry, the senior mode toggle and the safety
 * onboarding card go to their own callbacks instead. No state is held here, because the caller
 * owns the item list and handles every callback. Safety onboarding passes nullable fulfilled and
 * total counts straight through when progress data is absent.
 */
package app.menu2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import app.compose.component.UpdateRow
import app.designsystem.extension.testTag
import app.menu.RowItem
import components4.SafetyOnboardingStatusCard
import app.theme2.GalrotixTheme
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import menu.oneprofile.component.OneProfileSeniorModeRow
import menucomponents.GeneralMenuCard
import menucomponents.GeneralMenuSimpleRow
import menucomponents.GeneralMenuSpecialRow
import menucomponents.PriceLockMenuCard
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.subscription.PriceLockParams

/**
 * As a LazyListScope extension, this must be called inside a lazy list's content block, and it
 * adds one entry per element of items. An empty list adds nothing. If onSeniorModeChange is left
 * null, SeniorMode items still take an entry but draw nothing.
 */
fun LazyListScope.MenuItemsContent(
    items: List<RowItem>,
    onNavigate: (screen: SollafenScreen) -> Unit,
    onPriceLockRetry: () -> Unit,
    onSeniorModeChange: ((Boolean) -> Unit)? = null,
    onSafetyOnboardingClick: () -> Unit,
) {
    // The index is ignored, and no key or contentType is given, so the lazy list identifies
    // entries only by their position in items.
    itemsIndexed(
        items = items,
    ) { _, item ->
        when (item) {
            is RowItem.TripleBoxItem -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each card has weight 1f, so the three cards split the width left after padding
                // and spacers equally. On a 360dp row, 16dp padding on each side leaves 328dp. The
                // two 12dp spacers take 24dp, leaving 304dp, so each card is about 101.3dp wide.
                GeneralMenuCard(
                    modifier = Modifier.weight(weight = 1f),
                    icon = getComposeIcon(item.firstItem.icon),
                    title = stringResource(item.firstItem.title),
                    onClick = { onNavigate(item.firstItem.destination) },
                )

                // Inside a Row, the spacer's 12dp width is what separates the cards. Its 12dp
                // height only matters if every card is shorter than that.
                Spacer(modifier = Modifier.size(12.dp))

                // The second card is built the same way as the first, from item.secondItem, and
                // navigates to that item's own destination.
                GeneralMenuCard(
                    modifier = Modifier.weight(weight = 1f),
                    icon = getComposeIcon(item.secondItem.icon),
                    title = stringResource(item.secondItem.title),
                    onClick = { onNavigate(item.secondItem.destination) },
                )

                // This second gap keeps the same 12dp spacing before the third card.
                Spacer(modifier = Modifier.size(12.dp))

                // This is the last weighted card, so it ends flush with the row's 16dp end
                // padding.
                GeneralMenuCard(
                    modifier = Modifier.weight(weight = 1f),
                    icon = getComposeIcon(item.thirdItem.icon),
                    title = stringResource(item.thirdItem.title),
                    onClick = { onNavigate(item.thirdItem.destination) },
                )
            }

            is RowItem.DoubleBoxItem -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With two weighted cards and one spacer, the same 328dp content width minus 12dp
                // gives each card 158dp.
                GeneralMenuCard(
                    modifier = Modifier.weight(weight = 1f),
                    icon = getComposeIcon(item.firstItem.icon),
                    title = stringResource(item.firstItem.title),
                    onClick = { onNavigate(item.firstItem.destination) },
                )

                // This is the only gap in the two-card layout, and it matches the 12dp spacing of
                // the three-card row.
                Spacer(modifier = Modifier.size(12.dp))

                // This card mirrors the first and navigates to item.secondItem.destination.
                GeneralMenuCard(
                    modifier = Modifier.weight(weight = 1f),
                    icon = getComposeIcon(item.secondItem.icon),
                    title = stringResource(item.secondItem.title),
                    onClick = { onNavigate(item.secondItem.destination) },
                )
            }

            is RowItem.SpecialRowItem ->
                GeneralMenuSpecialRow(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(item.title),
                    value = stringResource(
                        item.trailingContentTitle,
                        item.trailingContentValue.toLocaleDigits(),
                    ),
                    onClick = { onNavigate(item.destination) },
                )

            is RowItem.BaseRowItem.SimpleRowItem ->
                GeneralMenuSimpleRow(
                    title = stringResource(item.baseData.title),
                    vector = getComposeIcon(item.baseData.icon),
                    number = item.badgeNumber,
                    onClick = { onNavigate(item.baseData.destination) },
                )

            is RowItem.BaseRowItem.DynamicSimpleRowItem ->
                GeneralMenuSimpleRow(
                    title = item.title,
                    iconUrl = item.iconUrl,
                    number = item.badgeNumber,
                    vector = null,
                    onClick = { onNavigate(SollafenScreen.General.WebUrl(item.url)) },
                )

            // Only shown when an update URL is available.
            is RowItem.BaseRowItem.UpdateRowItem ->
                if (item.url != null) {
                    // Inside this branch, url is known to be non-null, so
                    // SollafenScreen.Menu.Update receives a real value. When url is null, the
                    // entry still exists but emits no UI and takes no height.
                    UpdateRow(
                        onClick = { onNavigate(SollafenScreen.Menu.Update(item.url)) },
                    )
                }

            is RowItem.PriceLockRowItem ->
                PriceLockMenuCard(
                    item = item,
                    onNotActivatedPLClick = { onNavigate(SollafenScreen.Menu.PriceLockOnboarding(PriceLockParams())) },
                    onActivatedPLClick = { onNavigate(SollafenScreen.Menu.PriceLockCenter) },
                    onRetry = onPriceLockRetry,
                    modifier = Modifier.padding(
                        start = GalrotixTheme.paddings.padding16,
                        top = GalrotixTheme.paddings.padding16,
                        end = GalrotixTheme.paddings.padding16,
                    ),
                )

            is RowItem.SeniorMode ->
                onSeniorModeChange?.let { onSeniorModeChange ->
                    OneProfileSeniorModeRow(
                        checked = item.enabled,
                        onCheckedChange = onSeniorModeChange,
                        modifier = Modifier.padding(
                            horizontal = GalrotixTheme.paddings.padding16,
                            vertical = GalrotixTheme.paddings.padding8,
                        ),
                    )
                    // The divider sits inside the same let block as the toggle row, so it appears
                    // only when a senior mode callback was supplied.
                    GalrotixDivider(type = DividerType.Bold(false))
                }

            is RowItem.SafetyOnboarding ->
                SafetyOnboardingStatusCard(
                    current = item.progress.data?.fulfilled,
                    total = item.progress.data?.total,
                    onClick = onSafetyOnboardingClick,
                    modifier = Modifier
                        .padding(GalrotixTheme.paddings.padding16)
                        .testTag("MenuTalmeZaProgress"),
                )
        }
    }
}
