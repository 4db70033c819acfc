package menu.oneprofile.component

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu.RowItem
import app.theme2.GalrotixTheme
import app.ui.model.CardItem
import menucomponents.PriceLockMenuCard
import taxi.tap30.passenger.menu.R

@Composable
internal fun OneProfilePriceLockSection(
    uiModel: CardItem.PriceLockCard,
    onNotActivatedPLClick: () -> Unit,
    onActivatedPLClick: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier =Modifier
) {

    // The border is chained after the caller's modifier, so any size or padding passed in applies
    // before it is drawn.
    val borderModifier = modifier
        .border(
            width = 0.5.dp,
            color = GalrotixTheme.colors.border.primary,
            shape = GalrotixTheme.shapes.round16
        )
    // Only the wrapped row item reaches the card. The outer CardItem is just the container.
    PriceLockMenuCard(
        item = uiModel.item,
        onNotActivatedPLClick = onNotActivatedPLClick,
        onActivatedPLClick = onActivatedPLClick,
        onRetry = onRetry,
        modifier = borderModifier
    )
}

/**
 * This builds a fixed sample card in the loaded state with a profit of 125_000. It uses no live
 * data.
 */
internal fun previewPriceLock(
) = CardItem.PriceLockCard(
    RowItem.PriceLockRowItem(
        title = R.string.price_lock_title,
        description = R.string.price_lock_description,
        icon = R.drawable.ic_price_lock_shield,
        state = RowItem.PriceLockRowItem.PriceLockState.Loaded(
            profitTitle = R.string.price_lock_profit_title,
            profitValue = 125_000

        )
    )
)
