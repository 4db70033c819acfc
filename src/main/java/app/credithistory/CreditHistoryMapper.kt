package app.credithistory

import android.content.Context
import app.datetime.format.toLocaleFormat
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.TimeEpoch
import kotlin.math.abs

/**
 * Entries with the same date get the same id. A zero amount counts as a deposit.
 */
private fun CreditHistory.toCreditHistoryData(context: Context): CreditHistoryData =
    CreditHistoryData(
        id = TimeEpoch.invoke(date).value,
        title = text,
        date = date.toLocaleFormat(context),
        amount = abs(amount),
        currency = currency,
        isDepoosit = amount >= 0
    )

fun List<CreditHistory>.toUiData(context: Context): List<CreditHistoryData> =
    map { it.toCreditHistoryData(context) }
