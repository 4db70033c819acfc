/*
 * Sealed set of wallet list entries; some cases wrap menu RowItem subtypes, others carry a
 * profile, cards, a flag or nested rows.
 */
package app.wallet

import app.menu.RowItem as MenuRowItem
import taxi.tap30.passenger.domain.entity.Profile

sealed interface WalletItem {
    data class Header(val profile: Profile, val loyaltyScore: Int?) : WalletItem
    data class Wallet(val notice: NoticeContent?, val cards: List<WalletCard>, val footer: CardFooter) : WalletItem
    data class DoubleBox(val item: MenuRowItem.DoubleBoxItem) : WalletItem
    data class TripleBox(val item: MenuRowItem.TripleBoxItem) : WalletItem
    data class SafetyOnboarding(val item: MenuRowItem.SafetyOnboarding) : WalletItem
    data class SeniorMode(val enabled: Boolean) : WalletItem
    /**
     * Items here are this package's RowItem, not the aliased menu RowItem, and the title is a
     * nullable Int.
     */
    data class Section(val title: Int?, val items: List<RowItem>) : WalletItem
    data class PriceLock(val item: MenuRowItem.PriceLockRowItem) : WalletItem
}
