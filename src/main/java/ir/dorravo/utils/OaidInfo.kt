/*
 * Holds an optional OAID and tracking flag; a blank OAID counts as unavailable.
 */
package ir.dorravo.utils

data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null,
) {
    fun notAvailable() = oaid.isNullOrBlank()
}
