/*
 * Describes one duration option by id and title, with preferred and selectable flags.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

@Keep
data class ContractDuration(

    val id: String,
    val title: String,
    val isPreferred: Boolean?,
    val selectable: Boolean
)
