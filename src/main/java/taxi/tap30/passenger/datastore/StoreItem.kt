/*
 * Sealed root for store list entries; subclasses must share this package and module.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
sealed class StoreItem
