/*
 * Identifies a message's sender as one of three fixed cases.
 */
package ir.sollafen.chat.domain

import androidx.annotation.Keep

sealed class Originator {
    data object Self : Originator()

    class Other : Originator() {
        /**
         * Any two Other instances compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Other

        override fun hashCode(): Int = 1
    }

    @Keep
    object User : Originator()
}
