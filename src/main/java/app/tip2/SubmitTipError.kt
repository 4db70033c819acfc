/*
 * Throwable for a failed tip submission, where any non-null error code marks it as an input error.
 */
package app.tip2

import taxi.tap30.passenger.ui.tip.TipErrorCode

data class SubmitTipError(val errorCode: TipErrorCode?, override val message: String?) :
    Throwable(message) {
    val isInputError: Boolean get() = errorCode != null
}
