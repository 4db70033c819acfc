/*
 * Sealed set of tip sheet actions; only Submit carries an amount and prints as TipSubmit.
 */
package tip

sealed interface TipSheetAction {
    object Dismiss : TipSheetAction
    object Cancel : TipSheetAction
    data class Submit(val amount: Int) : TipSheetAction {
        override fun toString(): String {
            return "TipSubmit(amount=$amount)"
        }
    }
}
