/*
 * Pairs a contact with its state; the contact may be null and defaults to null.
 */
package app.delivery.contacts

import delivery.PeykPersonInfoState

data class StatedPeykPersonInfo(
    val personInfo: PeykPersonInfo? = null,
    val state: PeykPersonInfoState,
)
