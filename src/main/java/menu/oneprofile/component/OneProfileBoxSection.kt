/*
 * Builds the profile menu's rows of selector boxes from a card's list of items. The double and
 * triple card functions only add a test tag and hand off to one shared row layout. Each box is
 * drawn by SharedBoxItem, and its click passes that item's action destination up to the caller's
 * callback. Each box gets its icon by mapping its HomeMenuItem to a vector. Two builders make
 * sample cards with fixed items.
 */
package menu.oneprofile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.icons.headphone
import app.icons.addUser
import app.icons.journey
import app.icons.map
import app.icons.MapLocation
import app.icons.Message
import app.icons.orders
import app.theme2.GalrotixTheme
import app.ui.model.BoxItemUiModel
import app.ui.model.CardItem
import app.ui.model.HomeMenuItem
import app.ui.model.OneProfileActionUiModel
import designsystem.components.GalrotixSelectorBox
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * The card's item count is not checked here, so the row draws however many items the card holds.
 */
@Composable
fun OneProfileDoubleBoxSection(
    uiModel: CardItem.DoubleBoxCard,
    onItemClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier
) {
    OneProfileBoxRow(
        items = uiModel.items,
        onItemClick = onItemClick,
        modifier = modifier.testTag("double_box")
    )
}

/**
 * Differs from the double section only in the card type it takes and in its "triple_box" tag.
 */
@Composable
fun OneProfileTripleBoxSection(
    uiModel: CardItem.TripleBoxCard,
    onItemClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier
) {
    OneProfileBoxRow(
        items = uiModel.items,
        onItemClick = onItemClick,
        modifier = modifier.testTag("triple_box")
    )
}

/**
 * Every box gets weight 1f, so the width left after the spacers is split evenly. With three items,
 * two padding12 gaps are subtracted first and each box gets a third of the rest.
 */
@Composable
fun OneProfileBoxRow(
    items: List<BoxItemUiModel>,
    onItemClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each lambda captures its own item, so a click reports that box's destination and not the
        // last item's.
        items.forEachIndexed { index, item ->
            SharedBoxItem(
                uiModel = item,
                onClick = { onItemClick(item.action.destination) },
                modifier = Modifier.weight(1f)
            )

            // Spacers go only between boxes. With three items, lastIndex is 2, so spacers follow
            // index 0 and 1 and none trails. An empty list leaves the Row empty.
            if (index < items.lastIndex) {
                Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding12))
            }
        }
    }
}

/**
 * The box is tagged with uiModel.id, so two items with the same id give two nodes that share one
 * test tag.
 */
@Composable
fun SharedBoxItem(
    uiModel: BoxItemUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The arguments are positional, so they must stay in the parameter order of GalrotixSelectorBox.
    // Swapping the two dp values or the two colors would still compile.
    GalrotixSelectorBox(
        uiModel.icon.toImageVector(),
        uiModel.title,
        modifier.testTag(uiModel.id),
        GalrotixTheme.colors.content.primary,
        uiModel.hasBadge,
        true,
        GalrotixTheme.shapes.round20,
        32.dp,
        20.dp,
        GalrotixTheme.typography.label.small,
        GalrotixTheme.colors.surface.primary,
        onClick
    )
}

@Composable
fun HomeMenuItem.toImageVector(): ImageVector {
    return when (this) {
        HomeMenuItem.Wallet -> GalrotixTheme.icons.outlined.wallet
        HomeMenuItem.Bnpl -> GalrotixTheme.icons.outlined.cardClock
        HomeMenuItem.Discount -> GalrotixTheme.icons.outlined.discount
        HomeMenuItem.Messages -> Message
        HomeMenuItem.Settings -> GalrotixTheme.icons.outlined.settings
        HomeMenuItem.RideHistory -> journey
        HomeMenuItem.Orders -> orders
        HomeMenuItem.Favorite -> MapLocation
        HomeMenuItem.Support -> headphone
        HomeMenuItem.Referral -> addUser
        HomeMenuItem.Safety -> GalrotixTheme.icons.outlined.safetyTick
        HomeMenuItem.Components -> GalrotixTheme.icons.filled.copy
        HomeMenuItem.Map -> map
    }
}

/**
 * Sample data: a two-item card, with a badge on the first box only.
 */
fun previewDoubleBox() = CardItem.DoubleBoxCard(
    items = listOf(
        BoxItemUiModel(
            id = "double_box_sollafen_wallet",
            title = "کیف پول و اعتباری",
            icon = HomeMenuItem.Wallet,
            hasBadge = true,
            action = OneProfileActionUiModel(SollafenScreen.Menu.Support)
        ),
        BoxItemUiModel(
            id = "double_box_support",
            title = "پشتیبانی",
            icon = HomeMenuItem.Support,
            hasBadge = false,
            action = OneProfileActionUiModel(SollafenScreen.Menu.Support)
        )
    )
)

/**
 * Sample data: a three-item card with no badges, whose items lead to three different destinations.
 */
fun previewTripleBox() = CardItem.TripleBoxCard(
    items = listOf(
        BoxItemUiModel(
            id = "triple_box_support",
            title = "پشتیبانی",
            icon = HomeMenuItem.Support,
            hasBadge = false,
            action = OneProfileActionUiModel(SollafenScreen.Menu.Support)
        ),
        BoxItemUiModel(
            id = "triple_box_favorite",
            title = "مکان\u200cهای منتخب",
            icon = HomeMenuItem.Favorite,
            hasBadge = false,
            action = OneProfileActionUiModel(SollafenScreen.Menu.FavoritesList)
        ),
        BoxItemUiModel(
            id = "triple_box_my_orders",
            title = "سفارش\u200cهای من",
            icon = HomeMenuItem.Orders,
            hasBadge = false,
            action = OneProfileActionUiModel(SollafenScreen.SuperApp.OrdersCenter)
        )
    )
)
