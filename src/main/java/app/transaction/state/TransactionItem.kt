package app.transaction.state

import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * A row of the loyalty transaction list: a season header, one transaction, or the empty marker
 * shown between two headers of a season without transactions.
 */
sealed class TransactionItem(val id: String?)

data class LoyaltyHeaderItem(
    val title: String,
    val tierType: TierType,
) : TransactionItem(title)

data class LoyaltyTransaction(
    val title: String,
    val point: Int,
    val createdAt: TimeEpoch,
) : TransactionItem(null)
