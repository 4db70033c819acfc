/*
 * An immutable record of one credit entry, dated with a DateTime.
 */
package taxi.tap30.passenger.domain.entity

import datetime.DateTime

data class CreditHistory(
    val amount: Int,
    val text: String,
    val date: DateTime,
    val currency: String,
    val amountTextColor: String
)
