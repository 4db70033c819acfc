/*
 * Describes an available app update, with its changelog and whether it is forced, as one
 * Serializable object.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class UpdateInfo(
    val message: String,
    val latestVersionUrl: String,
    val version: String,
    val skipCount: Int,
    val changelogItem: List<String>,
    val isForced: Boolean,
) : Serializable {
    companion object {
        const val defaultSkipCount = 3
        /**
         * Its type is inferred as Nothing?, so it is always null.
         */
        val default = null
    }
}
