/*
 * Holds an OAID and its limit flag; null or blank counts as unavailable.
 */
package ir.dorravo.utils.common

data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null,
) {
    fun notAvailable() = oaid.isNullOrBlank()
}
