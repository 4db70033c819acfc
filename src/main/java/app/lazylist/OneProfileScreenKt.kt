/*
 * Renders a profile screen as a vertical lazy list of cards taken from the view model state, or a
 * loading skeleton while that list is empty. OneProfileScreen builds a shared modifier and hands
 * the LazyColumn scope through addOneProfileItems to populateOneProfileList, which adds one keyed
 * item per card. Each item goes to OneProfileItemContent, which picks a section composable by the
 * card's subtype and routes taps to the caller's callbacks. Price-lock taps are turned into
 * navigation targets for onActionClick; the other callbacks are passed down as given.
 */
package app.lazylist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.model.CardItem
import app.wallet.WalletItem
import app.subscription.PriceLockParams
import menu.oneprofile.component.OneProfileDoubleBoxSection
import menu.oneprofile.component.OneProfileHeaderSection
import menu.oneprofile.component.OneProfileLoadingSkeleton
import menu.oneprofile.component.OneProfilePriceLockSection
import menu.oneprofile.component.OneProfileSafetyOnboarding
import menu.oneprofile.component.OneProfileSectionComponent
import menu.oneprofile.component.OneProfileSeniorModeRow
import menu.oneprofile.component.OneProfileTripleBoxSection
import menu.oneprofile.component.OneProfileWalletSection
import oneprofile.viewmodel.OneProfileViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Callers that need to read or control the scroll position can pass their own listState; otherwise
 * one is remembered here.
 */
@Composable
fun OneProfileScreen(
    state: OneProfileViewModel.State,
    onHeaderClick: () -> Unit,
    onLoyaltyClick: () -> Unit,
    onActionClick: (SollafenScreen) -> Unit,
    onPriceLockRetry: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onSeniorModeToggle: (Boolean) -> Unit = {},
) {
    // The skeleton and the list share this modifier, so both fill the screen, sit on the
    // background colour, stay below the status bar and keep a 16dp bottom inset.
    val safeModifier = modifier
        .fillMaxSize()
        .background(GalrotixTheme.colors.surface.background)
        .statusBarsPadding()
        .padding(bottom = 16.dp)

    // An empty items list is taken as still loading, so a state with no cards shows the skeleton
    // rather than an empty list.
    if (state.items.isEmpty()) {
        OneProfileLoadingSkeleton(safeModifier)
        // Returning early keeps the LazyColumn out of composition until the first cards arrive.
        return
    }

    // The 92dp bottom content padding leaves scroll room below the last card on top of the
    // modifier's 16dp. spacedBy adds 16dp only between cards, not before the first or after the
    // last.
    LazyColumn(
        modifier = safeModifier,
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 92.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Here this is the LazyColumn's LazyListScope, and items can only be added inside this
        // content lambda.
        addOneProfileItems(
            state = state,
            onHeaderClick = onHeaderClick,
            onLoyaltyClick = onLoyaltyClick,
            onActionClick = onActionClick,
            onPriceLockRetry = onPriceLockRetry,
            onSeniorModeToggle = onSeniorModeToggle,
            scope = this,
        )
    }
}

// ---- Profile items ----

internal fun addOneProfileItems(
    state: OneProfileViewModel.State,
    onHeaderClick: () -> Unit,
    onLoyaltyClick: () -> Unit,
    onActionClick: (SollafenScreen) -> Unit,
    onPriceLockRetry: () -> Unit,
    onSeniorModeToggle: (Boolean) -> Unit,
    scope: LazyListScope,
) {
    // Forwards every argument unchanged, with the scope passed explicitly instead of as a
    // receiver.
    populateOneProfileList(
        scope = scope,
        state = state,
        onHeaderClick = onHeaderClick,
        onLoyaltyClick = onLoyaltyClick,
        onActionClick = onActionClick,
        onPriceLockRetry = onPriceLockRetry,
        onSeniorModeToggle = onSeniorModeToggle,
    )
}

internal fun populateOneProfileList(
    scope: LazyListScope,
    state: OneProfileViewModel.State,
    onHeaderClick: () -> Unit,
    onLoyaltyClick: () -> Unit,
    onActionClick: (SollafenScreen) -> Unit,
    onPriceLockRetry: () -> Unit,
    onSeniorModeToggle: (Boolean) -> Unit,
) {
    // Keys come from each card's id, so ids must be unique across the list, because LazyColumn
    // rejects duplicate keys. Stable keys let item state follow a card when cards are inserted or
    // reordered. A null contentType puts every card subtype in one reuse pool.
    scope.items(
        count = state.items.size,
        key = { idx -> state.items[idx].id },
        contentType = { null },
    ) { idx ->
        OneProfileItemContent(
            card = state.items[idx],
            onHeaderClick = onHeaderClick,
            onLoyaltyClick = onLoyaltyClick,
            onActionClick = onActionClick,
            onPriceLockRetry = onPriceLockRetry,
            onSeniorModeToggle = onSeniorModeToggle,
            showSeniorModeBadge = state.showSeniorModeBadge,
        )
    }
}

/**
 * Plain-text dump of a debug card: the card index and the wrapped item's class name in bold, then
 * the item's contents.
 */
@Composable
private fun OneProfileDebugItemRow(card: CardItem.DebugCard, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            text = "[${card.index}] ${card.item::class.simpleName}",
            fontWeight = FontWeight.Bold,
        )
        // A section is expanded to one line per inner item, indexed from 0 and indented by two
        // spaces. Any other item is printed through its toString.
        when (val item = card.item) {
            is WalletItem.Section -> {
                Text(text = "title=${item.title}")
                item.items.forEachIndexed { i, inner ->
                    Text(text = "  [$i] ${inner::class.simpleName}: $inner")
                }
            }
            else -> Text(text = item.toString())
        }
    }
}

/**
 * Every branch except the header adds the theme's 16 horizontal padding to the incoming modifier.
 * The header gets the modifier as passed in.
 */
@Composable
private fun OneProfileItemContent(
    card: CardItem,
    onHeaderClick: () -> Unit,
    onLoyaltyClick: () -> Unit,
    onActionClick: (SollafenScreen) -> Unit,
    onPriceLockRetry: () -> Unit,
    onSeniorModeToggle: (Boolean) -> Unit = {},
    showSeniorModeBadge: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Price-lock taps become navigation: the not-activated path opens onboarding with default
    // PriceLockParams, the activated path opens the price-lock centre, and retry goes to
    // onPriceLockRetry. The senior-mode row gets its card look here. Outer padding is applied
    // first, then a clip, fill and 0.5dp border on the same round16 shape, then 16 by 12 dp inner
    // padding. This modifier order is what puts the first padding outside the border and the last
    // inside it.
    when (card) {
        is CardItem.ProfileHeaderCard -> OneProfileHeaderSection(
            uiModel = card,
            onClick = onHeaderClick,
            onLoyaltyClick = onLoyaltyClick,
            modifier = modifier,
        )

        is CardItem.WalletCard -> OneProfileWalletSection(
            uiModel = card,
            onActionClick = onActionClick,
            modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        )

        is CardItem.DoubleBoxCard -> OneProfileDoubleBoxSection(
            uiModel = card,
            onItemClick = onActionClick,
            modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        )

        is CardItem.TripleBoxCard -> OneProfileTripleBoxSection(
            uiModel = card,
            onItemClick = onActionClick,
            modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        )

        is CardItem.PriceLockCard -> OneProfilePriceLockSection(
            uiModel = card,
            onNotActivatedPLClick = { onActionClick(SollafenScreen.Menu.PriceLockOnboarding(PriceLockParams())) },
            onActivatedPLClick = { onActionClick(SollafenScreen.Menu.PriceLockCenter) },
            onRetry = onPriceLockRetry,
            modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        )

        is CardItem.SafetyOnboardingCard -> OneProfileSafetyOnboarding(
            uiModel = card,
            onClick = onActionClick,
            modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        )

        is CardItem.SeniorModeCard -> OneProfileSeniorModeRow(
            checked = card.enabled,
            onCheckedChange = { onSeniorModeToggle(it) },
            showNewBadge = showSeniorModeBadge,
            modifier = modifier
                .padding(horizontal = GalrotixTheme.paddings.padding16)
                .clip(GalrotixTheme.shapes.round16)
                .background(GalrotixTheme.colors.surface.primary)
                .border(
                    width = 0.5.dp,
                    color = GalrotixTheme.colors.border.primary,
                    shape = GalrotixTheme.shapes.round16,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )

        is CardItem.SectionCard -> OneProfileSectionComponent(
            uiModel = card,
            onItemClick = onActionClick,
            modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        )

        is CardItem.DebugCard -> OneProfileDebugItemRow(
            card = card,
            modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        )
    }
}
