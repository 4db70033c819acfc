/*
 * Parses tap kinds from wire strings and decides whether each kind opens, given a sheet-dismiss
 * flag.
 */
package app.ride.ui

enum class TapAction {
    SINGLE_TAP,
    DOUBLE_TAP;

    companion object {
        /**
         * Case-sensitive exact name match, so null, unknown or differently cased strings return
         * null.
         */
        fun fromWireValue(value: String?): TapAction? =
            TapAction.entries.find { it.name == value }
    }

    fun shouldOpen(isSheetDismiss: Boolean): Boolean = when (this) {
        SINGLE_TAP -> !isSheetDismiss
        DOUBLE_TAP -> isSheetDismiss
    }
}
