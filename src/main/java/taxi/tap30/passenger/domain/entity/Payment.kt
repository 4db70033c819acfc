/*
 * Java-Serializable wrapper around a purchase method that can be reassigned after construction.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class Payment(
    var purchaseMethod: PurchaseMethod
) : Serializable
