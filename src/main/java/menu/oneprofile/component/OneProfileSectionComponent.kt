package menu.oneprofile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.icons.AddUserIcon
import app.icons.DiscountIcon
import app.icons.HeadphoneIcon
import app.icons.JourneyIcon
import app.icons.MapIcon
import app.icons.MapLocationIcon
import app.icons.MessageIcon
import app.icons.OrderIcons
import app.icons.SettingsIcon
import app.theme2.GalrotixTheme
import app.ui.model.CardItem
import app.ui.model.DrawerMenuItem
import app.ui.model.OneProfileActionUiModel
import app.ui.model.RowIcon
import app.ui.model.RowTrailing
import app.ui.model.SectionRowUiModel
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Renders one section card as a vertical list of rows. Each row's action destination is passed to
 * onItemClick. An empty item list gives an empty bordered card.
 */
@Composable
fun OneProfileSectionComponent(
    uiModel: CardItem.SectionCard,
    onItemClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes before border and background so both are drawn inside the round16 shape. If
    // it were moved after them, the background would keep square corners.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round16)
                .border(width = 0.5.dp, color = GalrotixTheme.colors.border.primary, shape = GalrotixTheme.shapes.round16)
                .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        uiModel.items.forEachIndexed { index, item ->
            val showDivider = index < uiModel.items.lastIndex
            // Disabled rows and rows without an action get a null handler rather than a no-op
            // lambda. The destination is read when the row is clicked, not when it is composed.
            val onClick = item
                .takeIf { it.enabled }
                ?.action
                ?.let { action -> { onItemClick(action.destination) } }

            OneProfileSectionRow(
                item = item,
                showDivider = showDivider,
                onClick = onClick
            )
        }
    }
}

/**
 * Draws a single row at a fixed 52.dp height, so titles of any length share the same row height.
 */
@Composable
private fun OneProfileSectionRow(item: SectionRowUiModel, showDivider: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    // A null or blank description adds no semantics modifier. The empty Modifier below leaves the
    // chain unchanged.
    val contentDescription = item.contentDescription?.takeIf { it.isNotBlank() }

    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(item.title),
        modifier =
            modifier
                .fillMaxWidth()
                .height(height = 52.dp)
                .then(
                    contentDescription
                        ?.let { description -> Modifier.semantics { this.contentDescription = description } }
                        ?: Modifier
                ),
        onClick = onClick,
        leadingContent = item.icon.toLeadingContent(),
        trailingContent = item.trailing.toSelectorTrailingContent(),
        hasTrailingIcon = true,
        showDivider = showDivider,
        textFrameType = TextFrameType.Regular
    )
}

/**
 * This when has no else branch, so every DrawerMenuItem must be mapped here. A new entry will not
 * compile until it gets an icon.
 */
@Composable
private fun DrawerMenuItem.toImageVector(): ImageVector =
    when (this) {
        DrawerMenuItem.Wallet -> GalrotixTheme.icons.outlined.wallet
        DrawerMenuItem.Bnpl -> GalrotixTheme.icons.outlined.cardClock
        DrawerMenuItem.Discount -> DiscountIcon.discount
        DrawerMenuItem.Messages -> MessageIcon.message
        DrawerMenuItem.Settings -> SettingsIcon.gear
        DrawerMenuItem.RideHistory -> JourneyIcon.journey
        DrawerMenuItem.Orders -> OrderIcons.orders
        DrawerMenuItem.Favorite -> MapLocationIcon.mapLocation
        DrawerMenuItem.Safety -> GalrotixTheme.icons.outlined.safetyTick
        DrawerMenuItem.Support -> HeadphoneIcon.headphone
        DrawerMenuItem.Referral -> AddUserIcon.addUser
        DrawerMenuItem.Components -> GalrotixTheme.icons.filled.copy
        DrawerMenuItem.Map -> MapIcon.map
        DrawerMenuItem.Download -> GalrotixTheme.icons.outlined.download
    }

/**
 * Local icons are tinted with the primary content color, while remote icons are loaded from their
 * url without a tint.
 */
@Composable
private fun RowIcon.toLeadingContent(): RowLeadingContent =
    when (this) {
        is RowIcon.LocalIcon -> RowLeadingContent.Icon.withDefaults(icon.toImageVector(), GalrotixTheme.colors.content.primary)
        is RowIcon.RemoteIcon -> RowLeadingContent.Icon.withUrl(url)
        RowIcon.NoIcon -> RowLeadingContent.None
    }

/**
 * Maps each trailing kind to its badge. CountTrailing passes its count through unchanged.
 */
@Composable
private fun RowTrailing.toSelectorTrailingContent(): SelectorRowTrailingContent =
    when (this) {
        RowTrailing.NoTrailing -> SelectorRowTrailingContent.NoContent
        RowTrailing.DotTrailing -> SelectorRowTrailingContent.DotBadge
        is RowTrailing.CountTrailing -> SelectorRowTrailingContent.NumeralBadge(count = count)
        is RowTrailing.ChipTrailing -> SelectorRowTrailingContent.ActionChip.withDefaults(label)
    }

/** Preview */
fun previewSection(): CardItem.SectionCard =
    CardItem
        .SectionCard(
            null,
            items =
                listOf(
                    SectionRowUiModel(
                        key = "section_inbox",
                        title = "پیام‌ها",
                        icon = RowIcon.LocalIcon(DrawerMenuItem.Messages),
                        trailing = RowTrailing.CountTrailing(count = 1),
                        enabled = true,
                        contentDescription = "پیام‌ها",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Inbox)
                    ),
                    SectionRowUiModel(
                        key = "section_discount",
                        title = "کد تخفیف",
                        icon = RowIcon.LocalIcon(DrawerMenuItem.Discount),
                        trailing = RowTrailing.NoTrailing,
                        enabled = true,
                        contentDescription = "کد تخفیف",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Rewards)
                    ),
                    SectionRowUiModel(
                        key = "section_update",
                        title = "نسخه جدید رسید!",
                        icon = RowIcon.LocalIcon(DrawerMenuItem.Download),
                        trailing = RowTrailing.ChipTrailing("بروزرسانی"),
                        enabled = true,
                        contentDescription = "نسخه جدید رسید!",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Update(url = "https://update.example"))
                    ),
                    SectionRowUiModel(
                        key = "section_settings",
                        title = "تنظیمات",
                        icon = RowIcon.LocalIcon(DrawerMenuItem.Settings),
                        trailing = RowTrailing.DotTrailing,
                        enabled = true,
                        contentDescription = "تنظیمات",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Setting)
                    )
                )
        )
