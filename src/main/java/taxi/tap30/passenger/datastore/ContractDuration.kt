package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

/**
 * Contract duration option
 * @property id identifier of contract duration
 * @property title title of contract duration
 * @property isPreferred is preferred contract duration
 * @property selectable is contract duration selectable
 */
@Keep
@Stable
data class ContractDuration(
    val id: String,
    val title: String,
    val isPreferred: Boolean?,
    val selectable: Boolean,
)
