/*
 * Keeps two ride ids in PersistentStorage: the ride last marked as having an uncertain price, and
 * the ride whose finalization dialog was last shown. Both properties are delegated, so every read
 * and write goes straight to storage under its own key, with no in-memory copy. The dialog is
 * allowed only for the uncertain-price ride, and only until linePriceFinalizationDialogIsShown
 * records that same id.
 */
package app.line

import storage.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LinePriceFinalizationStoreImpl constructor(
    private val persistentStorage: PersistentStorage
) : LinePriceDialogState {

    private var shownLinPriceFinalizationDialog: String? by ShownDialogDelegate(
        persistentStorage = persistentStorage,
        key = "ShownLinPriceFinalizationDialog"
    )


    private var uncertainPriceLineRideId: String? by UncertainPriceDelegate(
        persistentStorage = persistentStorage,
        key = "LineWithUncertainPrice"
    )


    /**
     * Example: with uncertain id "A" and no shown id, "A" gives true; after
     * linePriceFinalizationDialogIsShown("A") it gives false; "B" always gives false here.
     */
    override fun canShowLinePriceFinalizationDialog(rideId: String): Boolean {
        return rideId != shownLinPriceFinalizationDialog && rideId == uncertainPriceLineRideId
    }

    override fun linePriceFinalizationDialogIsShown(rideId: String) {
        // Only one id is stored, so marking a new ride overwrites the previous one.
        shownLinPriceFinalizationDialog = rideId
    }

    override fun setUncertainPriceLine(rideId: String) {
        // Replaces any earlier uncertain-price ride.
        uncertainPriceLineRideId = rideId
    }

    private class ShownDialogDelegate(private val persistentStorage: PersistentStorage, val key: String) :
        ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return persistentStorage.getData(key, String::class.java, null)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

    /**
     * Has the same body as ShownDialogDelegate and differs only in the key passed in.
     */
    private class UncertainPriceDelegate(private val persistentStorage: PersistentStorage, val key: String) :
        ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return persistentStorage.getData(key, String::class.java, null)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }
}
