/*
 * Renders a profile card section as a vertical list of selector rows, one for each
 * SectionRowUiModel in the card. OneProfileSectionComponent builds a click handler for each row
 * and passes it to OneProfileSectionRow, which turns the row model into a GalrotixSelectorRow. The
 * private extension functions convert each row's icon and trailing models into the design system's
 * leading and trailing content. Local icons are mapped through DrawerMenuItem to vectors. A
 * preview builder further down returns a sample four-row SectionCard.
 */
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
import app.icons.addUser
import app.icons.headphone
import app.icons.journey
import app.icons.map
import app.icons.MapLocation
import app.icons.Message
import app.icons.orders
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
 * Any click is reported to the caller as the SollafenScreen destination of the tapped row, so
 * navigation is left to onItemClick.
 */
@Composable
fun OneProfileSectionComponent(
    uiModel: CardItem.SectionCard,
    onItemClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier order matters: clip comes before background, so the surface fill is cut to the
    // round16 corners, and the 0.5dp border follows the same shape.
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
        // Rows are drawn in list order, and an empty items list leaves an empty bordered card.
        // showDivider is true for every row except the last. For example, with four items
        // lastIndex is 3, so rows 0 to 2 get true and row 3 gets false.
        uiModel.items.forEachIndexed { index, item ->
            val showDivider = index < uiModel.items.lastIndex
            // The handler is null when the item is disabled or has no action. Otherwise it is a
            // lambda that forwards action.destination to onItemClick.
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

@Composable
private fun OneProfileSectionRow(item: SectionRowUiModel, showDivider: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    // A null or blank description becomes null, so no semantics are added for it, rather than
    // setting an empty description.
    val contentDescription = item.contentDescription?.takeIf { it.isNotBlank() }

    // Each row is fixed at 52dp high and fills the card width. The caller's modifier is applied
    // first, then the size and the optional semantics.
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
        onClick = onClick ?: {},
        leadingContent = item.icon.toLeadingContent(),
        trailingContent = item.trailing.toSelectorTrailingContent(),
        isSelected = true,
        enabled = showDivider,
        textFrameType = TextFrameType.Standard
    )
}

/**
 * Some branches read icons from GalrotixTheme, which requires a composable context. Other branches
 * return top-level icon values. Because the when is used as an expression, it must be exhaustive,
 * so every DrawerMenuItem value needs a branch here.
 */
@Composable
private fun DrawerMenuItem.toImageVector(): ImageVector =
    when (this) {
        DrawerMenuItem.Wallet -> GalrotixTheme.icons.outlined.wallet
        DrawerMenuItem.Bnpl -> GalrotixTheme.icons.outlined.cardClock
        DrawerMenuItem.Discount -> GalrotixTheme.icons.outlined.discount
        DrawerMenuItem.Messages -> Message
        DrawerMenuItem.Settings -> GalrotixTheme.icons.outlined.settings
        DrawerMenuItem.RideHistory -> journey
        DrawerMenuItem.Orders -> orders
        DrawerMenuItem.Favorite -> MapLocation
        DrawerMenuItem.Safety -> GalrotixTheme.icons.outlined.safetyTick
        DrawerMenuItem.Support -> headphone
        DrawerMenuItem.Referral -> addUser
        DrawerMenuItem.Components -> GalrotixTheme.icons.filled.copy
        DrawerMenuItem.Map -> map
        DrawerMenuItem.Download -> GalrotixTheme.icons.outlined.download
    }

/**
 * Local icons are resolved through toImageVector and tinted with the theme's primary content
 * color. Remote icons pass only their URL to the leading content. None produces no leading
 * content.
 */
@Composable
private fun RowIcon.toLeadingContent(): RowLeadingContent =
    when (this) {
        is RowIcon.Local -> RowLeadingContent.Icon.withDefaults(icon.toImageVector(), GalrotixTheme.colors.content.primary)
        is RowIcon.Remote -> RowLeadingContent.Icon.withUrl(url)
        // None is matched without `is`, so it is a single object rather than a type check.
        RowIcon.None -> RowLeadingContent.None
    }

/**
 * Each RowTrailing case maps one-to-one onto a selector trailing content. NumeralBadge passes its
 * count through as number, and ActionChip passes its label to the chip defaults.
 */
@Composable
private fun RowTrailing.toSelectorTrailingContent(): SelectorRowTrailingContent =
    when (this) {
        RowTrailing.None -> SelectorRowTrailingContent.None
        // Dot carries no data and becomes the design system's DotBadge.
        RowTrailing.Dot -> SelectorRowTrailingContent.DotBadge
        is RowTrailing.NumeralBadge -> SelectorRowTrailingContent.NumeralBadge(number = count)
        is RowTrailing.ActionChip -> SelectorRowTrailingContent.ActionChip.withDefaults(label)
    }

/** Preview */
fun previewSection(): CardItem.SectionCard =
    CardItem
        .SectionCard(
            null,
            items =
                listOf(
                    SectionRowUiModel(
                        id = "section_inbox",
                        title = "پیام‌ها",
                        icon = RowIcon.Local(DrawerMenuItem.Messages),
                        trailing = RowTrailing.NumeralBadge(count = 1),
                        enabled = true,
                        contentDescription = "پیام‌ها",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Inbox)
                    ),
                    SectionRowUiModel(
                        id = "section_discount",
                        title = "کد تخفیف",
                        icon = RowIcon.Local(DrawerMenuItem.Discount),
                        trailing = RowTrailing.None,
                        enabled = true,
                        contentDescription = "کد تخفیف",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Rewards)
                    ),
                    SectionRowUiModel(
                        id = "section_update",
                        title = "نسخه جدید رسید!",
                        icon = RowIcon.Local(DrawerMenuItem.Download),
                        trailing = RowTrailing.ActionChip("بروزرسانی"),
                        enabled = true,
                        contentDescription = "نسخه جدید رسید!",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Update(link = "https://update.example"))
                    ),
                    SectionRowUiModel(
                        id = "section_settings",
                        title = "تنظیمات",
                        icon = RowIcon.Local(DrawerMenuItem.Settings),
                        trailing = RowTrailing.Dot,
                        enabled = true,
                        contentDescription = "تنظیمات",
                        action = OneProfileActionUiModel(SollafenScreen.Menu.Setting)
                    )
                )
        )
