/*
 * Maps a platform Transaction to a LoyaltyTransaction, copying its title, points and creation
 * time.
 */
package loyalty.viewmodel

import app.transaction.state.LoyaltyTransaction
import taxi.tap30.passenger.common.platform.Transaction

internal fun Transaction.toTransactionDefaultItem(): LoyaltyTransaction =
    LoyaltyTransaction(
        title,
        point,
        createdAt
    )
