package menucomponents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.menu.RowItem.EvvoDexRowItem
import app.menu.RowItem.EvvoDexRowItem.EvvoDexState
import taxi.tap30.passenger.menu.R

/**
 * Each lambda shows the card in one EvvoDexState, with the same title, description and icon, so
 * only the status differs.
 */
internal object EvvoDexMenuCardPreviews {

    /**
     * Empty content that adds nothing to the ColumnScope.
     */
    internal val evvoDexLambda1: @Composable() (ColumnScope.() -> Unit) = {}

    /**
     * Loaded state with both fields null. All callbacks are empty, so taps and switch changes do
     * nothing here.
     */
    internal val evvoDexLambda2: @Composable() (ColumnScope.() -> Unit) = {
        EvvoDexMenuCard(
            item = EvvoDexRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = EvvoDexState.LoadedState(null, null)
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }

    /**
     * Loaded with a profit title and the value 125000, so both optional fields are set, unlike
     * evvoDexLambda2.
     */
    internal val evvoDexLambda3: @Composable() (ColumnScope.() -> Unit) = {
        EvvoDexMenuCard(
            item = EvvoDexRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = EvvoDexState.LoadedState(R.string.price_lock_profit_title, 125000)
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }

    /**
     * Failed state.
     */
    internal val evvoDexLambda4: @Composable() (ColumnScope.() -> Unit) = {
        EvvoDexMenuCard(
            item = EvvoDexRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = EvvoDexState.Failed
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }

    /**
     * Initial state.
     */
    internal val evvoDexLambda5: @Composable() (ColumnScope.() -> Unit) = {
        EvvoDexMenuCard(
            item = EvvoDexRowItem(
                title = R.string.price_lock_title,
                description = R.string.price_lock_description,
                icon = R.drawable.ic_price_lock_shield,
                status = EvvoDexState.Initial
            ),
            onClickIcon = {},
            onClickDescription = {},
            onSwitchChange = {}
        )
    }
}
