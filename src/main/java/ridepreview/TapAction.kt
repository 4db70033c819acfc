/*
 * Tap gestures where shouldOpen is true for a single tap while closed and for a double tap while
 * open.
 */
package ridepreview

enum class TapAction {
    SINGLE_TAP,
    DOUBLE_TAP;

    fun shouldOpen(isOpen: Boolean): Boolean = when (this) {
        SINGLE_TAP -> !isOpen
        DOUBLE_TAP -> isOpen
    }

    companion object {
        /**
         * Matches enum names exactly, so null or unknown values give null.
         */
        fun fromWireValue(value: String?): TapAction? = entries.find { it.name == value }
    }
}
