/*
 * Defines the closed set of card models a screen can show. Each is a data class with its display
 * fields and a string id. Every variant except DebugCard defaults its id to a fixed constant in
 * its companion, so two instances of one variant get equal ids unless the caller passes one.
 */
package app.ui.model

import androidx.compose.runtime.Immutable
import app.menu.RowItem
import app.wallet.WalletItem

/**
 * Sealed, so a when over CardItem must cover all nine variants or add an else branch.
 */
sealed interface CardItem {
    val id: String

    @Immutable
    data class ProfileHeaderCard(
        val avatarUrl: String?,
        val displayName: String,
        val phoneNumber: String?,
        val loyaltyScore: Int?,
        override val id: String = ID
    ) : CardItem {
        companion object { const val ID = "profile_header" }
    }

    @Immutable
    data class SafetyOnboardingCard(
        val title: String,
        val description: String,
        val currentProgress: Int?,
        val totalProgress: Int?,
        val progressText: String,
        val contentDescription: String?,
        val action: OneProfileActionUiModel,
        override val id: String = ID
    ) : CardItem {
        companion object { const val ID = "safety_onboarding" }
    }

    @Immutable
    data class SectionCard(
        val title: String?,
        val items: List<SectionRowUiModel>,
        override val id: String = ID
    ) : CardItem {
        /**
         * Showing several sections at once needs distinct ids passed in, since they otherwise all
         * share this id.
         */
        companion object { const val ID = "section" }
    }

    @Immutable
    data class SeniorModeCard(
        val enabled: Boolean,
        override val id: String = ID
    ) : CardItem {
        companion object { const val ID = "senior_mode" }
    }

    @Immutable
    data class TripleBoxCard(
        val items: List<BoxItemUiModel>,
        override val id: String = ID
    ) : CardItem {
        /**
         * Nothing here checks how many items the list holds.
         */
        companion object { const val ID = "triple_box" }
    }

    @Immutable
    data class DoubleBoxCard(
        val items: List<BoxItemUiModel>,
        override val id: String = ID
    ) : CardItem {
        companion object { const val ID = "double_box" }
    }

    @Immutable
    data class PriceLockCard(
        val item: RowItem.PriceLockRowItem,
        override val id: String = ID
    ) : CardItem {
        companion object { const val ID = "price_lock" }
    }

    data class WalletCard(
        val notice: WalletNoticeUiModel?,
        val cards: List<WalletCardUiModel>,
        val footer: WalletFooterUiModel,
        override val id: String = ID
    ) : CardItem {
        companion object { const val ID = "wallet" }
    }

    /**
     * The id is built from index, so index 3 gives "debug_3" and distinct indexes keep debug ids
     * apart.
     */
    @Immutable
    data class DebugCard(
        val item: WalletItem,
        val index: Int,
        override val id: String = "debug_$index"
    ) : CardItem
}
