/*
 * Turns a list of wallet and menu domain items into the UI card models for the menu screen,
 * keeping their order. The entry point, List<WalletItem>.toUiModels, sends each item through a
 * when over its subtype, and each branch builds one CardItem. String resources are resolved only
 * through the resolveString function the caller passes in. Wallet screen links become
 * OneProfileActionUiModel only when they are ScreenSupport.Supported, so a promo card whose
 * ActionText link is not supported is dropped. Row and box ids come from sectionKey and screenKey,
 * which build keys such as "section_inbox" or "double_box_bnpl" from the destination screen, an
 * explicit key or the icon name.
 */
package menu.ui.mapper

import app.android.ext.toLocaleDigits
import menu.usecase.MenuIcon
import app.menu.MenuItemData
import app.menu.RowItem
import app.ui.model.BoxItemUiModel
import app.ui.model.CardContent
import app.ui.model.CardItem
import app.ui.model.DrawerMenuItem
import app.ui.model.HomeMenuItem
import app.ui.model.ImageSource
import app.ui.model.OneProfileActionUiModel
import app.ui.model.RowIcon
import app.ui.model.RowTrailing
import app.ui.model.SectionRowUiModel
import app.ui.model.ThemeColorRole
import app.ui.model.WalletCardUiModel
import app.ui.model.WalletFooterUiModel
import app.ui.model.WalletNoticeUiModel
import taxi.tap30.passenger.core.compose.R
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import taxi.tap30.passenger.menu.R as MenuR
import compose.extension.leftToRight
import app.wallet.CardFooter
import app.wallet.CardProvider
import app.wallet.ColorRole
import app.wallet.NoticeContent
import app.wallet.WalletCard as PromoCard
import app.wallet.CardContent as PromoCardContent
import app.wallet.ScreenSupport
import app.wallet.RowItem as SectionItem
import app.wallet.WalletItem

/**
 * The index is ignored, and toUiModel never returns null, so the result has exactly one card per
 * input item, in the same order.
 */
internal fun List<WalletItem>.toUiModels(resolveString: (Int) -> String): List<CardItem> {
    return mapIndexedNotNull { _, walletItem -> walletItem.toUiModel(resolveString) }
}

private fun WalletItem.toUiModel(resolveString: (Int) -> String): CardItem {
    return when (this) {
        is WalletItem.Header -> {
            // A null or blank picture URL becomes null, so the header gets either a usable URL or
            // nothing.
            val avatarUrl = profile.profilePictureUrl.orEmpty().takeIf(String::isNotBlank)
            // Joins whichever of first and last name are present and not blank, with one space.
            // When both are missing or blank the result is an empty string.
            val displayName = listOfNotNull(profile.firstName, profile.lastName)
                .filter(String::isNotBlank)
                .joinToString(" ")
            // A null or blank phone number stays null. Otherwise it is converted to locale digits
            // and then passed through leftToRight.
            val phone = profile.phoneNumber?.takeIf(String::isNotBlank)?.toLocaleDigits()?.leftToRight()
            // Only positive scores are kept. A null, zero or negative loyalty score gives null.
            val scoreText = loyaltyScore?.takeIf { it > 0 }
            CardItem.ProfileHeaderCard(
                avatarUrl = avatarUrl,
                displayName = displayName,
                phoneNumber = phone,
                loyaltyScore = scoreText
            )
        }

        is WalletItem.Wallet -> toUiModel()
        is WalletItem.DoubleBox -> toUiModel(resolveString)
        is WalletItem.TripleBox -> toUiModel(resolveString)
        is WalletItem.Section -> toUiModel(resolveString)
        is WalletItem.PriceLock -> toUiModel()
        is WalletItem.SafetyOnboarding -> toUiModel(resolveString)
        is WalletItem.SeniorMode -> toUiModel()
    }
}

internal fun WalletItem.Wallet.toUiModel(): CardItem.WalletCard {
    return CardItem.WalletCard(
        notice = notice?.toNotice(),
        cards = cards.mapNotNull { card -> card.toPromoCard() },
        footer = footer.toFooter()
    )
}

private fun PromoCard.toPromoCard(): WalletCardUiModel? {
    // Returns null when the content maps to nothing, which happens only for ActionText without a
    // supported screen. The whole card is then left out.
    val contentModel = content.toTextContent() ?: return null
    return WalletCardUiModel(
        id = id,
        providerId = provider.id,
        providerTitle = provider.title,
        providerIcon = provider.toImageSource(),
        appearance = appearance.toTextColor(),
        content = contentModel,
        clickAction = clickAction.toMenuAction()
    )
}

private fun CardProvider.toImageSource(): ImageSource {
    // A null icon URL gives the placeholder. A blank but non-null URL still becomes a Remote
    // source.
    return iconUrl?.let(ImageSource::Remote) ?: ImageSource.Placeholder
}

private fun CardFooter.toFooter(): WalletFooterUiModel {
    // The footer is always built, but its action is null when the screen support is Unsupported or
    // missing.
    return WalletFooterUiModel(
        title = title,
        actionLabel = actionLabel,
        action = action.toMenuAction()
    )
}

private fun NoticeContent.toNotice(): WalletNoticeUiModel {
    return WalletNoticeUiModel(
        title = title,
        actionLabel = actionLabel,
        action = action.toMenuAction()
    )
}

/**
 * ActionText yields a CardContent.Action only when its action maps to a supported screen.
 * TwoLineText and PlainText always map.
 */
private fun PromoCardContent.toTextContent(): CardContent? {
    return when (this) {
        is PromoCardContent.ActionText -> action.toMenuAction()
            ?.let { actionContent ->
                CardContent.Action(label, actionContent)
            }

        is PromoCardContent.TwoLineText -> CardContent.Value(
            primaryText,
            secondaryText
        )

        is PromoCardContent.PlainText -> CardContent.Status(text)
    }
}

/**
 * The when is exhaustive, so adding a ColorRole value forces a new branch here.
 */
private fun ColorRole.toTextColor(): ThemeColorRole {
    return when (this) {
        ColorRole.Brand -> ThemeColorRole.Brand
        ColorRole.Accent -> ThemeColorRole.Accent
    }
}

/**
 * Declared on a nullable receiver, so callers can pass a missing ScreenSupport directly.
 * Unsupported and null both give null.
 */
private fun ScreenSupport?.toMenuAction(): OneProfileActionUiModel? {
    return when (this) {
        is ScreenSupport.Supported -> OneProfileActionUiModel(destination)
        ScreenSupport.Unsupported, null -> null
    }
}

/**
 * Both boxes get ids with the "double_box" prefix from screenKey, for example "double_box_bnpl"
 * for a BNPLHome destination.
 */
internal fun WalletItem.DoubleBox.toUiModel(resolveString: (Int) -> String): CardItem.DoubleBoxCard {
    return CardItem.DoubleBoxCard(
        items = listOf(
            item.firstItem.toMenuItem("double_box", resolveString),
            item.secondItem.toMenuItem("double_box", resolveString)
        )
    )
}

/**
 * Same as the double box, but with three items and the "triple_box" prefix.
 */
internal fun WalletItem.TripleBox.toUiModel(resolveString: (Int) -> String): CardItem.TripleBoxCard {
    return CardItem.TripleBoxCard(
        items = listOf(
            item.firstItem.toMenuItem("triple_box", resolveString),
            item.secondItem.toMenuItem("triple_box", resolveString),
            item.thirdItem.toMenuItem("triple_box", resolveString)
        )
    )
}

internal fun WalletItem.SafetyOnboarding.toUiModel(
    resolveString: (Int) -> String
): CardItem.SafetyOnboardingCard {
    // Title and description always come from fixed resources, not from the item.
    val title = resolveString(MenuR.string.menu_safety)
    val description = resolveString(MenuR.string.safety_onboaring_description_new)

    // The cast accepts only null or a Progress. Any other non-null data type throws
    // ClassCastException.
    val progressData = item.progress.data as RowItem.SafetyOnboarding.Progress?
    val fulfilled = progressData?.fulfilled
    val total = progressData?.total
    // For example, fulfilled 2 and total 5 give "2/5" in locale digits, and missing progress gives
    // "-/-".
    val progressText = formatFraction(fulfilled, total)

    // Blank parts are skipped. The progress text always contains "/", so it is never dropped.
    val contentDescription = listOf(title, description, progressText)
        .filter { it.isNotBlank() }
        .joinToString(" ")

    return CardItem.SafetyOnboardingCard(
        title = title,
        description = description,
        currentProgress = fulfilled,
        totalProgress = total,
        progressText = progressText,
        contentDescription = contentDescription,
        action = OneProfileActionUiModel(SollafenScreen.Menu.SafetyOnboarding)
    )
}

internal fun WalletItem.PriceLock.toUiModel(): CardItem.PriceLockCard {
    return CardItem.PriceLockCard(item = item)
}

internal fun WalletItem.SeniorMode.toUiModel(): CardItem.SeniorModeCard {
    return CardItem.SeniorModeCard(enabled = enabled)
}

internal fun WalletItem.Section.toUiModel(resolveString: (Int) -> String): CardItem.SectionCard {
    return CardItem.SectionCard(
        title = title?.let { titleRes ->
            resolveString(titleRes)
        },
        items = items.mapNotNull { item -> item.toCardModelFromItem(resolveString) }
    )
}

private fun SectionItem.toCardModelFromItem(resolveString: (Int) -> String): SectionRowUiModel? {
    return when (this) {
        is SectionItem.SimpleRow -> item.toCardModel(resolveString)
    }
}

private fun RowItem.BaseRowItem.toCardModel(resolveString: (Int) -> String): SectionRowUiModel? {
    return when (this) {
        is RowItem.BaseRowItem.SimpleRowItem -> {
            val title = resolveString(baseData.title)
            SectionRowUiModel(
                id = sectionKey(screen = baseData.destination, label = baseData.icon.name),
                title = title,
                icon = RowIcon.Local(baseData.icon.toIconSlot()),
                trailing = badgeNumber?.let {
                    // A null badge number gives RowTrailing.None. Otherwise the number is
                    // converted with toInt.
                    RowTrailing.NumeralBadge(it.toInt())
                } ?: RowTrailing.None,
                enabled = true,
                contentDescription = title,
                action = OneProfileActionUiModel(baseData.destination)
            )
        }

        is RowItem.BaseRowItem.DynamicSimpleRowItem -> {
            SectionRowUiModel(
                id = sectionKey(key = "dynamic_${url.hashCode()}"),
                title = title,
                icon = iconUrl.takeIf(String::isNotBlank)
                    ?.let { iconUrl -> RowIcon.Remote(iconUrl) }
                    ?: RowIcon.None,
                trailing = badgeNumber?.let {
                    RowTrailing.NumeralBadge(it.toInt())
                } ?: RowTrailing.None,
                enabled = true,
                contentDescription = title,
                action = OneProfileActionUiModel(
                    SollafenScreen.General.WebUrl(url = url)
                )
            )
        }

        is RowItem.BaseRowItem.UpdateRowItem -> {
            // A null or blank update URL makes this branch return null, which drops the row from
            // the section.
            url?.takeIf(String::isNotBlank)?.let { updateUrl ->
                val title = resolveString(R.string.update_app)
                SectionRowUiModel(
                    id = sectionKey(key = "update"),
                    title = title,
                    icon = RowIcon.Local(DrawerMenuItem.Download),
                    trailing = RowTrailing.ActionChip(
                        label = resolveString(R.string.update)
                    ),
                    enabled = true,
                    contentDescription = title,
                    action = OneProfileActionUiModel(SollafenScreen.Menu.Update(updateUrl))
                )
            }
        }
    }
}

/**
 * Formats a progress fraction as "value/max", using "-" for a missing part.
 */
private fun formatFraction(value: Int?, max: Int?): String {
    // A missing part shows as "-" while the other part is still formatted. For example, value 3
    // with max null gives "3/-".
    val first = value?.toLocaleDigits() ?: "-"
    val second = max?.toLocaleDigits() ?: "-"
    return "$first/$second"
}

/**
 * Maps icons to drawer slots for section rows. The exhaustive when forces a branch here for every
 * new MenuIcon.
 */
private fun MenuIcon.toIconSlot(): DrawerMenuItem {
    return when (this) {
        MenuIcon.Wallet -> DrawerMenuItem.Wallet
        MenuIcon.Bnpl -> DrawerMenuItem.Bnpl
        MenuIcon.Discount -> DrawerMenuItem.Discount
        MenuIcon.Messages -> DrawerMenuItem.Messages
        MenuIcon.Settings -> DrawerMenuItem.Settings
        MenuIcon.RideHistory -> DrawerMenuItem.RideHistory
        MenuIcon.Orders -> DrawerMenuItem.Orders
        MenuIcon.Favorite -> DrawerMenuItem.Favorite
        MenuIcon.Safety -> DrawerMenuItem.Safety
        MenuIcon.Support -> DrawerMenuItem.Support
        MenuIcon.Referral -> DrawerMenuItem.Referral
        MenuIcon.Components -> DrawerMenuItem.Components
        MenuIcon.Map -> DrawerMenuItem.Map
    }
}

/**
 * Builds a section row key from the explicit key, else from the destination screen, else from the label.
 */
private fun sectionKey(
    screen: SollafenScreen? = null,
    key: String? = null,
    label: String = "item"
): String {
    // An explicit key always wins over the screen. OrdersCenter is matched by equality, while the
    // other screens are matched by type.
    val sectionName = key ?: when (screen) {
        is SollafenScreen.Menu.Inbox -> "inbox"
        is SollafenScreen.Menu.Rewards -> "discount"
        is SollafenScreen.Menu.FavoritesList -> "favorite"
        is SollafenScreen.Menu.RideHistory -> "ride_history"
        SollafenScreen.SuperApp.OrdersCenter -> "my_orders"
        is SollafenScreen.Menu.Safety -> "safety"
        is SollafenScreen.Menu.Setting -> "settings"
        is SollafenScreen.Menu.Crowdsourcing -> "crowdsourcing"
        is SollafenScreen.Menu.Referral -> "referral"
        is SollafenScreen.Menu.ComponentPreview -> "component_preview"
        is SollafenScreen.Menu.Update -> "update"
        else -> label.lowercase()
    }
    // Every key gets the "section_" prefix, so "update" becomes "section_update".
    return "section_$sectionName"
}

private fun MenuItemData.toMenuItem(
    prefix: String,
    resolveString: (Int) -> String
): BoxItemUiModel {
    return BoxItemUiModel(
        id = destination.screenKey(prefix, icon),
        title = resolveString(title),
        icon = icon.toIconType(),
        hasBadge = hasBadge,
        action = OneProfileActionUiModel(destination)
    )
}

/**
 * Listed screen types map to fixed keys. DirectDebitRegistration further splits on its
 * screenState, and every other screen falls back to the lowercase icon name.
 */
private fun SollafenScreen.screenKey(
    prefix: String,
    icon: MenuIcon
): String {
    // With prefix "double_box", BNPLHome gives "double_box_bnpl" and a SollafenWallet registration
    // gives "double_box_sollafen_wallet". An unlisted screen with icon RideHistory gives
    // "double_box_ridehistory".
    val key = when (this) {
        is SollafenScreen.Menu.DirectDebitRegistration -> {
            when (screenState) {
                DirectDebitRegistrationScreenState.SollafenWallet -> "sollafen_wallet"
                else -> "direct_debit"
            }
        }

        is SollafenScreen.Menu.BNPLHome -> "bnpl"
        is SollafenScreen.Menu.Rewards -> "discount"
        is SollafenScreen.Menu.Support -> "support"
        else -> icon.name.lowercase()
    }
    return "${prefix}_$key"
}

/**
 * Mirrors toIconSlot but targets HomeMenuItem for the box cards. Both exhaustive whens must be
 * extended when a MenuIcon is added.
 */
private fun MenuIcon.toIconType(): HomeMenuItem {
    return when (this) {
        MenuIcon.Wallet -> HomeMenuItem.Wallet
        MenuIcon.Bnpl -> HomeMenuItem.Bnpl
        MenuIcon.Discount -> HomeMenuItem.Discount
        MenuIcon.Messages -> HomeMenuItem.Messages
        MenuIcon.Settings -> HomeMenuItem.Settings
        MenuIcon.RideHistory -> HomeMenuItem.RideHistory
        MenuIcon.Orders -> HomeMenuItem.Orders
        MenuIcon.Favorite -> HomeMenuItem.Favorite
        MenuIcon.Safety -> HomeMenuItem.Safety
        MenuIcon.Support -> HomeMenuItem.Support
        MenuIcon.Referral -> HomeMenuItem.Referral
        MenuIcon.Components -> HomeMenuItem.Components
        MenuIcon.Map -> HomeMenuItem.Map
    }
}
