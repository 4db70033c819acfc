/*
 * ETA in minutes, optional fee and free flag for a delivery.
 */
package app.model

data class Delivery(
    val etaMinutes: Int,
    val fee: Money?,
    val isFree: Boolean,
)
