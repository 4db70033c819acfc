/*
 * Holds a promotion's title and text, and swaps a BNPL threshold value into a placeholder when the
 * caller supplies one.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class PromotionDto(
    private val title: String,
    private val text: String,
) {
    /**
     * With null the stored text comes back unchanged; otherwise every occurrence of the
     * placeholder is replaced, e.g. "Pay after {{BNPL_THRESHOLD}}" with "50" gives "Pay after 50".
     */
    fun getText(bnplThreshold: String? = null) =
        bnplThreshold?.let { text.replace(BNPL_THRESHOLD_PLACEHOLDER, it) } ?: text

    /**
     * Same substitution as getText applied to the title; both fields are private, so callers read
     * them only through these two methods.
     */
    fun getTitle(bnplThreshold: String? = null) =
        bnplThreshold?.let { title.replace(BNPL_THRESHOLD_PLACEHOLDER, it) } ?: title

    companion object {
        private const val BNPL_THRESHOLD_PLACEHOLDER = "{{BNPL_THRESHOLD}}"
    }
}
