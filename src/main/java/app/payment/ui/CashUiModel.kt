package app.payment.ui

import androidx.annotation.StringRes
import taxi.tap30.ride.payment.R

/**
 * Stateless cash row model; Kotlin form of CashUiModel.java, which Kotlin callers cannot use as an
 * object value.
 */
data object CashUiModel {
    @StringRes
    val labelRes: Int = R.string.cash_label
}
