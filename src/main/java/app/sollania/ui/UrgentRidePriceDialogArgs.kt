/*
 * Carries the old and new price for the urgent ride price dialog as navigation arguments. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "oldPrice" and
 * "newPrice". Each writer and reader must use these same keys. Both readers throw
 * IllegalArgumentException when either key is missing, since neither argument has a default.
 */
package app.sollania.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UrgentRidePriceDialogArgs(
    val oldPrice: Long,
    val newPrice: Long
) : NavArgs {
    /**
     * Round trip example: args(1200, 1500) written here and read back by fromBundle gives an equal
     * instance, because data-class equality compares both prices.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("oldPrice", this.oldPrice)
        result.putLong("newPrice", this.newPrice)
        return result
    }

    /**
     * The prices are stored boxed as Long, which is the type fromSavedStateHandle asks for when
     * reading them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["oldPrice"] = this.oldPrice
        result["newPrice"] = this.newPrice
        return result
    }

    override fun toString(): String =
        "DorreVanPriceDialogScreenArgs(oldPrice=$oldPrice, newPrice=$newPrice)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UrgentRidePriceDialogArgs {
            bundle.classLoader = UrgentRidePriceDialogArgs::class.java.classLoader
            val oldPrice: Long
            // The key check comes first because getLong returns 0 for a missing key, which would
            // otherwise pass silently as a zero price.
            if (bundle.containsKey("oldPrice")) {
                oldPrice = bundle.getLong("oldPrice")
            } else {
                throw IllegalArgumentException("Required argument \"oldPrice\" is missing and does not have an android:defaultValue")
            }

            val newPrice: Long
            if (bundle.containsKey("newPrice")) {
                newPrice = bundle.getLong("newPrice")
            } else {
                throw IllegalArgumentException("Required argument \"newPrice\" is missing and does not have an android:defaultValue")
            }

            return UrgentRidePriceDialogArgs(oldPrice, newPrice)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UrgentRidePriceDialogArgs {
            val oldPrice: Long
            if (savedStateHandle.contains("oldPrice")) {
                // A key stored with a null value passes the contains check but fails here, with a
                // different message from the missing-key case.
                oldPrice = savedStateHandle.get<Long>("oldPrice")
                    ?: throw IllegalArgumentException("Argument \"oldPrice\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"oldPrice\" is missing and does not have an android:defaultValue")
            }

            val newPrice: Long
            if (savedStateHandle.contains("newPrice")) {
                newPrice = savedStateHandle.get<Long>("newPrice")
                    ?: throw IllegalArgumentException("Argument \"newPrice\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"newPrice\" is missing and does not have an android:defaultValue")
            }

            return UrgentRidePriceDialogArgs(oldPrice, newPrice)
        }
    }
}
