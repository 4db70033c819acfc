package menucomponents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.menu.RowItem.PriceLockRowItem
import app.menu.RowItem.PriceLockRowItem.PriceLockState
import taxi.tap30.passenger.menu.R

/**
 * Each lambda shows the card in one PriceLockState, with the same title, description and icon, so
 * only the status differs.
 */
internal object PriceLockMenuCardPreviews {

    /**
     * Empty content that adds nothing to the ColumnScope.
     */
    internal val priceLockLambda1: @Composable() (ColumnScope.() -> Unit) = {}

    /**
     * Loaded state with both fields null. All callbacks are empty, so taps and switch changes do
     * nothing here.
     */
    internal val priceLockLambda2: @Composable() (ColumnScope.() -> Unit) = {
        PriceLockMenuCard(
            item = PriceLockRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = PriceLockState.LoadedState(null, null)
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }

    /**
     * Loaded with a profit title and the value 125000, so both optional fields are set, unlike
     * priceLockLambda2.
     */
    internal val priceLockLambda3: @Composable() (ColumnScope.() -> Unit) = {
        PriceLockMenuCard(
            item = PriceLockRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = PriceLockState.LoadedState(R.string.price_lock_profit_title, 125000)
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }

    /**
     * Failed state.
     */
    internal val priceLockLambda4: @Composable() (ColumnScope.() -> Unit) = {
        PriceLockMenuCard(
            item = PriceLockRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = PriceLockState.Failed
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }

    /**
     * Initial state.
     */
    internal val priceLockLambda5: @Composable() (ColumnScope.() -> Unit) = {
        PriceLockMenuCard(
            item = PriceLockRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = PriceLockState.Initial
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }
}
